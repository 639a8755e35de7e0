/*
 * Sets leftIndex to 6 wrapped by the frame count, lets updateLeftWandImage draw that frame and
 * hides the dialog; the two image views then receive this slot's fixed drawables, set last.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SpellSlot6Listener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	SpellSlot6Listener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
        wand.leftIndex = 6 % wand.leftFrames.length;
        wand.updateLeftWandImage(wand.leftIndex);
        dialog.hide();
        
        wand.leftImage.setImageResource(R.drawable.wand_left_wingardiumleviosa_cast);
		wand.rightImage.setImageResource(R.drawable.wand_right_wingardiumleviosa);    	
	}

}

/*
 * Applies left frame 9, wrapped so that with nine or fewer frames it lands on a lower index,
 * redraws the left image, hides the dialog and installs this slot's two cast drawables.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SpellSlot9Listener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	SpellSlot9Listener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
        wand.leftIndex = 9 % wand.leftFrames.length;
        wand.updateLeftWandImage(wand.leftIndex);
        dialog.hide();
        
        wand.leftImage.setImageResource(R.drawable.wand_left_levicorpustailhangingjinx_cast);
		wand.rightImage.setImageResource(R.drawable.wand_right_levicorpustailhangingjinx);		
	}

}

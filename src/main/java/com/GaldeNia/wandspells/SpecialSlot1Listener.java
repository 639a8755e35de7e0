/*
 * Picks right frame 1 wrapped by rightFrames.length, so a single-frame array gives 0;
 * updateRightWandImage then redraws it and the dialog is hidden.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SpecialSlot1Listener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	SpecialSlot1Listener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
        wand.rightIndex = 1 % wand.rightFrames.length;
        wand.updateRightWandImage(wand.rightIndex);
        dialog.hide();		
	}

}

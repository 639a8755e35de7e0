/*
 * Sets rightIndex to 2 modulo the frame count (two frames give 0, three give 2), redraws the right
 * wand image and hides the dialog.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SpecialSlot2Listener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	SpecialSlot2Listener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
        wand.rightIndex = 2 % wand.rightFrames.length;
        wand.updateRightWandImage(wand.rightIndex);
        dialog.hide();		
	}

}

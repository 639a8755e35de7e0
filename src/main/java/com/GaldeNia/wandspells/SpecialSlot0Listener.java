/*
 * Selects right-wand frame 0 from a dialog: rightIndex is set, updateRightWandImage redraws that
 * frame, and the dialog is hidden rather than dismissed, so it can be shown again.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SpecialSlot0Listener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	SpecialSlot0Listener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
        wand.rightIndex = 0 % wand.rightFrames.length;
        wand.updateRightWandImage(wand.rightIndex);
        dialog.hide();		
	}

}

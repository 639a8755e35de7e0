/*
 * Handles wand slot 1 in the wand choice dialog: it stores the index, redraws the left wand with
 * it and hides the dialog.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class WandChoice2Listener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	WandChoice2Listener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
        // The modulo keeps the index inside leftFrames; e.g. 1 % 4 is 1, and 1 % 1 is 0.
        wand.leftIndex = 1 % wand.leftFrames.length;
        wand.updateLeftWandImage(wand.leftIndex);
        dialog.hide();
	}

}

/*
 * Hides the spell dialog of the given MainWand when its button is clicked; hide keeps the dialog
 * so it can be shown again.
 */
package com.GaldeNia.wandspells;

import android.view.View;
import android.view.View.OnClickListener;

class HideButtonListener implements OnClickListener {
	
	final MainWand wand;
	
	HideButtonListener(MainWand wand) {
		this.wand = wand;
	}
	
	public void onClick(View v) {
        // Hide the spell dialog.
		wand.spellDialog.hide();
	}
	

}

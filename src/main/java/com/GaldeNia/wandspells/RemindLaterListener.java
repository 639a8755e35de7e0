/*
 * Dismisses the rating dialog without storing anything, so the next launch may prompt again.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;

class RemindLaterListener implements View.OnClickListener {
	private final Dialog dialog;
	
	RemindLaterListener(Dialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
 
}

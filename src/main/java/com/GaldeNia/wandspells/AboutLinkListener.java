package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class AboutLinkListener implements OnClickListener {
	
	final MainWand wand;
	private final Dialog dialog;
	
	AboutLinkListener(MainWand wand, Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}
	
	/**
	 * Opens the publisher's store search, as the "more apps" menu item does.
	 */
	public void onClick(View v) {
		// dismiss runs whether or not a store app takes the intent, so the dialog always closes.
		try {
			wand.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:\"Example Studio\"")));
		} catch (ActivityNotFoundException e) {
			// No store app on the phone: nothing opens.
		}
		dialog.dismiss();
	}

}

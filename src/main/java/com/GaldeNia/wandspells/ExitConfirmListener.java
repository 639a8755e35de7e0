/*
 * Confirms leaving the app from an exit dialog: it logs an exit analytics event, finishes the
 * MainWand activity when MainWand.initialized is 1, finishes Start, and then dismisses the dialog.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class ExitConfirmListener implements OnClickListener {
	
	final Start start;
	private final Dialog dialog;
	
	ExitConfirmListener(Start start, Dialog dialog) {
		this.start = start;
        this.dialog = dialog;
	}
	
	public void onClick(View v) {
		// Get tracker.
        Tracker t = ((HpwApplication) start.getApplication()).getTracker(
            TrackerType.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder()
	    .setCategory(start.getString(R.string.exit))
	    .setAction(start.getString(R.string.exit))
	    .setLabel(start.getString(R.string.exit))
	    .build());
        // MainWand.currentActivity is read only when initialized equals 1; with any other value,
        // only Start is finished.
        if (MainWand.initialized == 1)
    		MainWand.currentActivity.finish(); // Make sure the MainWand activity is finished too.
    	start.finish();
        dialog.dismiss();
	}

}

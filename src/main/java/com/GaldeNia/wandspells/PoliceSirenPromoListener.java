/*
 * Serves as the click listener for one promotion button on the Start activity: it records an
 * analytics event and then launches a view intent for a Play Store page.
 */
package com.GaldeNia.wandspells;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class PoliceSirenPromoListener implements OnClickListener {
	
	final Start start;
	
	PoliceSirenPromoListener(Start start) {
		this.start = start;
	}
	
	/**
	 * The tracker comes from casting the application to HpwApplication, so any other application
	 * class makes this cast throw ClassCastException.
	 */
	public void onClick(View v) {
    	// Get tracker.
        Tracker t = ((HpwApplication) start.getApplication()).getTracker(
            TrackerType.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder()
	    .setCategory(start.getString(R.string.police_siren_prank))
	    .setAction(start.getString(R.string.police_siren_prank))
	    .setLabel(start.getString(R.string.police_siren_prank))
	    .build());
		start.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.GaldeNia.policesiren&referrer=utm_source%3Dhpw")));
		
	}

}

/*
 * Logs an analytics event that uses one string resource as category, action and label, then sends
 * a view intent for a Play Store listing, each time a promotion button on Start is tapped.
 */
package com.GaldeNia.wandspells;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class PickupGirlsPromoListener implements OnClickListener {
	
	final Start start;
	
	PickupGirlsPromoListener(Start start) {
		this.start = start;
	}
	
	public void onClick(View v) {
    	// Get tracker.
        Tracker t = ((HpwApplication) start.getApplication()).getTracker(
            TrackerType.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder()
	    .setCategory(start.getString(R.string.pick_up_girls_prank))
	    .setAction(start.getString(R.string.pick_up_girls_prank))
	    .setLabel(start.getString(R.string.pick_up_girls_prank))
	    .build());
		// The referrer value in the query is URL-encoded, so its equals sign stays inside the
		// single referrer parameter.
		start.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galdenia.pickup.girls.prank&referrer=utm_source%3Dhpw")));
		
	}

}

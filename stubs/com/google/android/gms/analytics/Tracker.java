// Stand-in for Google Play services' Tracker: each hit it is sent is written to the log
// (tag "Tracker") with its tracking id and screen name, as no analytics server can be had here.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/**
	 * Sets the screen name that the following hits carry.
	 */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", trackingId + " screen=" + screenName + " " + hit);
	}
}

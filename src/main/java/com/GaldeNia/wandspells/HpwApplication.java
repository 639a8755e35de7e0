package com.GaldeNia.wandspells;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * This is a subclass of {@link Application} used to provide shared objects for this app, such as
 * the {@link Tracker}.
 */
public class HpwApplication extends Application {
	/**
	 * Keyed by TrackerType; only read or written inside the synchronized getTracker, so each type
	 * gets one Tracker for the process.
	 */
	HashMap trackers;
	public static int counter = 0;
	public HpwApplication() {
		trackers = new HashMap();
	}
	/**
	 * Gets the {@link Tracker} of the given type, creating it on first use.
	 * @return tracker
	 */
	synchronized Tracker getTracker(TrackerType trackerId) {
		// First request for a type builds and caches its tracker; later calls return the same
		// instance.
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			
			Tracker t;
			if(trackerId == TrackerType.APP_TRACKER)
			{
				 t = analytics.newTracker("UA-XXXXXXXX-X");
			}
			else if (trackerId == TrackerType.GLOBAL_TRACKER)
			{
				 t = analytics.newTracker(R.xml.global_tracker);
			}
			else
			{
				// ECOMMERCE_TRACKER and any other type fall through to the app_tracker
				// configuration.
				t = analytics.newTracker(R.xml.app_tracker);
			}
			trackers.put(trackerId, t);
		}
		return (Tracker)trackers.get(trackerId);
	}
}

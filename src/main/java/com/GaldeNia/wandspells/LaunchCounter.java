package com.GaldeNia.wandspells;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class LaunchCounter {
	/**
	 * Counts launches in the "BigAd" preferences and sets Start.clickCount once the count reaches
	 * 12.
	 */
	public static void countLaunch(Context context){
	  SharedPreferences pref = context.getSharedPreferences("BigAd", Context.MODE_PRIVATE);
	  // Nothing to count once disabled...
	  if(pref.getBoolean("dontshowagain", false)) { return ; }
	  // Increment launch counter...
	  SharedPreferences.Editor editor = pref.edit();
	  // The first counted launch stores 1, since a missing key reads as 0.
	  long launch_count = pref.getLong("launch_count1", 0) + 1;
	  editor.putLong("launch_count1", launch_count);
	  // Get date of first launch...
	  Long date_firstLaunch = pref.getLong("date_firstlaunch1", 0);
	  // The first launch time is recorded once and kept afterwards.
	  if (date_firstLaunch == 0) {
		date_firstLaunch = System.currentTimeMillis();
	    editor.putLong("date_firstlaunch1", date_firstLaunch);
	  }
	  if (launch_count >= 20) {
	    if (System.currentTimeMillis() >= date_firstLaunch) {
	    }
	  }
	  // Flag Start once at least 12 launches have been counted...
	  if (launch_count >= 12) {
	    // The added delay is 0 days, so this holds from the first launch.
	    if (System.currentTimeMillis() >= date_firstLaunch +
	    		(0 * 24 * 60 * 60 * 1000))  {	
	      // For example, the 12th launch sets this to 1.
	      Start.clickCount = 1;
	      Log.i("Start.java", "d=1");
	    }
	  }

	  editor.commit(); // Always save the launch counter, etc.
	}
}

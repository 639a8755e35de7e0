/*
 * Handles the rate button: opens the app's store page, dismisses the dialog, sends an analytics
 * event, and stores "dontshowagain" so maybeShowRatePrompt stops prompting.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class RateNowListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;
	
	RateNowListener(Context context, Dialog dialog, SharedPreferences.Editor editor)
	{
		this.context = context;
		this.dialog = dialog;
		this.editor = editor;
	}
	 
	@Override
	public void onClick(View v) {
		
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, 
	    			Uri.parse("market://details?id=" + "com.example.hpw")));
		} catch (ActivityNotFoundException e) {
			// No store app on the phone: nothing opens, and the rest still runs.
		}
    	dialog.dismiss();
    	
		// Reaches the application through MainWand.currentActivity rather than context, so a
		// MainWand must have been created first.
		Tracker t = ((HpwApplication) MainWand.currentActivity.getApplication()).getTracker(TrackerType.APP_TRACKER);
    	
		// Category, action and label all use the same string resource.
		t.send(new HitBuilders.EventBuilder()
		.setCategory(context.getString(R.string.rate_tracker_prompt_category))
		.setAction(context.getString(R.string.rate_tracker_prompt_category))
		.setLabel(context.getString(R.string.rate_tracker_prompt_category))
		.build());
		
    	// user rated it, so don't ask anymore
       	editor.putBoolean("dontshowagain", true);
    	// Commits through the editor shared with AppRater's launch counting.
    	editor.commit();
        
	}
 
}

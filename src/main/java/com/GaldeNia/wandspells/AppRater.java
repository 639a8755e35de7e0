/*
 * Counts app launches in private preferences and, from the fifth launch on, shows a three-button
 * dialog asking the user to rate the app. maybeShowRatePrompt updates the counters and decides
 * whether to prompt. showRateDialog builds the dialog in code and passes the same preferences
 * editor to the rate and decline listeners. Those listeners set "dontshowagain", which stops all
 * later prompts.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    /**
     * Zero makes the elapsed-time check always pass, because 0 * 24 * 60 * 60 * 1000 is 0, so only
     * the launch count decides.
     */
    private final static int DAYS_UNTIL_PROMPT = 0;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
	/**
	 * Each call counts as one launch, whether or not the dialog appears.
	 */
	public static void maybeShowRatePrompt(Context mContext)
	{
	
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once a listener has stored this flag, the method returns before counting, so the counter
        // stops growing.
        if (prefs.getBoolean("dontshowagain", false))
        {
        	return;
        }

        SharedPreferences.Editor editor = prefs.edit(); 
        
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first-launch time is stored yet, so the current time is recorded once and
        // kept from then on.
        if (date_firstLaunch == 0)
        {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT)
        {
            // Remind later stores nothing, so every launch from the fifth on shows the dialog
            // again until a rate or decline click.
            if (System.currentTimeMillis() >= date_firstLaunch + 
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000))
            {
                showRateDialog(mContext, editor);
            }
                
        }
        
        // This runs right after the dialog is shown, since showing does not wait for a click; the
        // listeners later write to this same editor and commit again.
        editor.commit();
    }	
	public static void showRateDialog(Context context, final SharedPreferences.Editor editor)
	{
    	Dialog rateDialog = new Dialog(context);
    	rateDialog.setTitle("Rate Harry Potter's Wand");
    	
    	LinearLayout linearLayout = new LinearLayout(context);
    	linearLayout.setOrientation(LinearLayout.VERTICAL);
    	
    	TextView textView = new TextView(context);
    	textView.setText("If you enjoy using Harry Potter's Wand, please take a moment to rate it. Thanks for your support!");

    	Resources r = context.getResources();
    	// Converts 240 dp to pixels for the current screen, for example 360 px at density 1.5, so
    	// the message wraps at a similar physical width.
    	float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, r.getDisplayMetrics());
    	textView.setWidth((int) px);
    	textView.setPadding(4, 0, 4, 10);
    	linearLayout.addView(textView);
    	
    	
    	
    	Button rateNowButton = new Button(context);
    	rateNowButton.setText("Rate Harry Potter's Wand");
    	// Rate and decline receive the editor so they can store the stop flag; remind later
    	// receives only the dialog.
    	rateNowButton.setOnClickListener(new RateNowListener(context, rateDialog, editor));
    	linearLayout.addView(rateNowButton);
    	
    	
    	Button remindLaterButton = new Button(context);
    	remindLaterButton.setText("Remind me later");
    	remindLaterButton.setOnClickListener(new RemindLaterListener(rateDialog));
     	linearLayout.addView(remindLaterButton);

     	
     	Button noThanksButton = new Button(context);
     	noThanksButton.setText("No");
     	noThanksButton.setOnClickListener(new NoThanksListener(editor, rateDialog));
     	linearLayout.addView(noThanksButton);
     	


    	rateDialog.setContentView(linearLayout);
    	rateDialog.show();
    	
		}
}

/*
 * Runs the entry screen: it counts the launch, wires the start button and shows a banner ad
 * centered at the bottom. Pressing back does not close the screen but builds a scrolling dialog
 * with five promotion buttons, each with an icon, and an exit button, each handled by its own
 * listener class. MainWand sends the user back here from its own back key.
 */
package com.GaldeNia.wandspells;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Start extends Activity implements View.OnClickListener
{
	/**
	 * Starts MainWand with a plain intent.
	 */
	public
	void openMainWand()
	{
		Intent intent = new Intent(this, MainWand.class);
        startActivity(intent);
	}
	/**
	 * Static reference to the most recently created Start, set in onCreate.
	 */
	public static Activity instance;
	
	/**
	 * Does nothing; the start button is wired to StartButtonListener instead.
	 */
	@Override
    public void onClick(View v)
	{	
	}
    private AdView bannerAd;      
	public static int clickCount = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_layout);
        instance = this;
        // Counts this creation as a launch before any views are wired.
        LaunchCounter.countLaunch(this);
        
        ImageView startButton = (ImageView)findViewById(R.id.startButton);
		startButton.setOnClickListener(new StartButtonListener(this));
    
		// Create an ad.
		bannerAd = new AdView(this);
		bannerAd.setAdSize(AdSize.e);
		bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		RelativeLayout startLayout = (RelativeLayout)findViewById(R.id.startLayoutWrap);

		// WRAP_CONTENT with ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL keeps the banner centered at
		// the bottom of startLayoutWrap at whatever size the ad takes.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		startLayout.addView(bannerAd, params);

		// Create an ad request with the test devices registered.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("833E6666244DEDEF9DFF1116415EE3C5")
		.addTestDevice("4178422DCA410C1897695E231C57786B")
		.addTestDevice("0F0BAED5682C0933C373D41EFF691166")
		.addTestDevice("35C3B7044FD27A59FB24E98C8F533CCA")
		.addTestDevice("999FBD63A62D44D7DC9EEFCE6C969564")
		.addTestDevice("8B8BB606BFDEB49184C5C3A680DFEECE")
		.addTestDevice("23EA1978C52B1939BEFACF3EFA55FFE7")
		.build();

		// Start loading the ad in the background.
		bannerAd.loadAd(adRequest);
    
    
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
     
    	 // Back builds a new dialog on every press and returns true, so the default back handling
    	 // does not finish this screen; any other key goes to the platform.
    	 if (keyCode == KeyEvent.KEYCODE_BACK) 
		      {
    		 Dialog exitDialog = new Dialog(this);
    		 
    		
    		 // requestWindowFeature must come before setContentView, which runs near the end of
    		 // this block.
    		 exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		 // The ScrollView lets the seven-item list scroll on small screens, and turning off
    		 // fading keeps its scrollbar visible.
    		 ScrollView scroll = new ScrollView(this);
    		 scroll.setScrollbarFadingEnabled(false );
    		 LinearLayout promptLayout = new LinearLayout(this);
    		 promptLayout.setOrientation(LinearLayout.VERTICAL);
    		 
    		 TextView tv = new TextView(this);
    		 tv.setText("Other apps by us :) \n ");
    		 tv.setGravity(Gravity.CENTER);
    		 tv.setTextColor(Color.parseColor("#ffff00"));
    		 Resources r = getResources();
    		 // 300 dp in pixels, for example 600 px at density 2.0; setTextSize(20) below is in
    		 // sp.
    		 float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, r.getDisplayMetrics());
    		 tv.setTextSize(20);
    	     tv.setWidth((int)px);
    	     tv.setPadding(4, 0, 4, 1);
    		 promptLayout.addView(tv);
    		 
    		 
    		 Button moreGamesButton = new Button(this);
    		 moreGamesButton.setText("Finger Blood Volume Prank");
    		
    		Resources res = getResources(); 
    		// An icon side of 50 dp, for example 100 px at density 2.0, shared by all five
    		// promotion buttons.
    		float pxs = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, res.getDisplayMetrics());
    			Drawable dr = getResources().getDrawable(R.drawable.gameicon);
    		    // setCompoundDrawables draws a drawable at its own bounds, so setBounds must come
    		    // first or the icon has no size.
    		    dr.setBounds(0, 0, (int)pxs, (int)pxs);
    		    moreGamesButton.setCompoundDrawables(dr, null, null, null);
    		    moreGamesButton.setOnClickListener(new FingerBloodPromoListener(this));
    			
    			promptLayout.addView(moreGamesButton);
    			
    			 Button moreGames2Button = new Button(this);
        		 moreGames2Button.setText("Pick Up Girls Prank");
        		
        		
        		    // The same steps repeat for the next four buttons, each with its own icon
        		    // resource and listener class.
        		    dr = getResources().getDrawable(R.drawable.gameicon2);
        			
        		    dr.setBounds(0, 0, (int)pxs, (int)pxs);
        			
        		    moreGames2Button.setCompoundDrawables(dr, null, null, null);
        		    moreGames2Button.setOnClickListener(new PickupGirlsPromoListener(this));  
        			
        			promptLayout.addView(moreGames2Button);
        			
        			Button moreGames3Button = new Button(this);
       		 		moreGames3Button.setText("Blood Alcohol Prank");
       		 	
       		
       			    dr = getResources().getDrawable(R.drawable.gameicon3);
       			
       			    dr.setBounds(0, 0, (int)pxs, (int)pxs);
       			
       			    moreGames3Button.setCompoundDrawables(dr, null, null, null);
       			    moreGames3Button.setOnClickListener(new BloodAlcoholPromoListener(this));
       			
       				promptLayout.addView(moreGames3Button);
       				
       				Button moreGames4Button = new Button(this);
       		 		moreGames4Button.setText("Police Siren Prank 3d");
       		 	
       		
       			    dr = getResources().getDrawable(R.drawable.policeicon);
       			
       			    dr.setBounds(0, 0, (int)pxs, (int)pxs);
       			
       			    moreGames4Button.setCompoundDrawables(dr, null, null, null);
       			    moreGames4Button.setOnClickListener(new PoliceSirenPromoListener(this));
       			
       			    promptLayout.addView(moreGames4Button);
       			    
       			    Button moreGames5Button = new Button(this);
       		 		moreGames5Button.setText("Whip Zombies : Evolved Virus");
       		 	
       		
       			    dr = getResources().getDrawable(R.drawable.firewall_color_icon);
       			
       			    dr.setBounds(0, 0, (int)pxs, (int)pxs);
       			
       			    moreGames5Button.setCompoundDrawables(dr, null, null, null);
       			    moreGames5Button.setOnClickListener(new WhipZombiePromoListener(this));
       			
       			    promptLayout.addView(moreGames5Button);
       			 	    
    		 
    		 Button exitButton = new Button(this);
    		 
    		 exitButton.setText("EXIT");
    		 // The exit listener receives the dialog as well as the activity.
    		 exitButton.setOnClickListener(new ExitConfirmListener(this, exitDialog));
    		 promptLayout.addView(exitButton);
    		 
    		 scroll.addView(promptLayout);
    		 exitDialog.setContentView(scroll);
    		 
	
    		 exitDialog.show();
    		    
		      }
		    
		      else //Normal back key behavior:
		      {
		    	  return super.onKeyDown(keyCode, event);
		      }
  
		      // Reached only for the back key.
		      return true;
		  }

    @Override
    public void onResume()
    {
    	super.onResume();

    }
    
}

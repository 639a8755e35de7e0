/*
 * Runs the main wand screen: wand and effect images, spell and wand pickers, light colors, a timed
 * duel with music, shake detection, ads and screen tracking. onClick dispatches the main-screen
 * buttons registered on this activity, and separate listener classes handle the dialogs it opens.
 * The lifecycle methods share state: onStart and onResume recreate the duel player and restore the
 * saved spinner position, while onPause saves that position and halts any running duel. The static
 * ambientPlayer is picked once at random from three tracks and outlives this activity. The
 * activity also exposes itself through currentActivity.
 */
package com.GaldeNia.wandspells;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Random;

public class MainWand extends Activity implements View.OnClickListener
{
	/**
	 * Indices into leftFrames and rightFrames; both start at 0, so the wand shows blank_wand and
	 * the effect view shows transparent_effect.
	 */
	int leftIndex = 0;
	int rightIndex = 0;
    /**
     * Ten wand drawables; callers must pass 0 to 9, because updateLeftWandImage indexes the array
     * directly.
     */
    int[] leftFrames = new int[]
    {
		R.drawable.blank_wand,
		R.drawable.wand_idle1,
		R.drawable.wand_idle2,
		R.drawable.wand_idle3,
		
		R.drawable.wand_idle4,
		R.drawable.wand_idle5,
		R.drawable.wand_light1,
		R.drawable.wand_light2,
		R.drawable.wand_light3,
		R.drawable.wand_cast_start,
	};
	
	/**
	 * Four effect drawables, indices 0 to 3.
	 */
	int[] rightFrames = new int[]
	{
			 R.drawable.transparent_effect,
			 R.drawable.lumos,
			 R.drawable.levio,
			 R.drawable.titillando,
			 
			 
	};
	
	
	/**
	 * Reassigns wandImage from the current layout on each call before setting the frame, so it
	 * must run after setContentView.
	 */
	void updateLeftWandImage(int index) {
		wandImage = (ImageView) findViewById(R.id.wandImage); 
	    
	    
		wandImage.setImageResource(leftFrames[index]);
		}
	
	/**
	 * Sets the frame and then hides the view, so the effect stays invisible until an animation or
	 * other code shows it.
	 */
	void updateRightWandImage(int index) {
		effectImage = (ImageView) findViewById(R.id.efectImageViev);
		  
		effectImage.setImageResource(rightFrames[index]);
		effectImage.setVisibility(View.INVISIBLE);
		}
	
	/**
	 * Set to 1 at the end of onCreate; because it is static, it stays 1 for later instances in the
	 * same process.
	 */
	public static int initialized=0;
    private SensorManager sensorManager;
    private ShakeDetector shakeListener;
    private AdView adView;
    Dialog spellDialog;
    private ViewFlipper flipper;
    /**
     * Static, so the BackgroundThread created in each onStart replaces the reference to the
     * previous one.
     */
    static Thread backgroundThread;
    ImageView wandImage;
    ImageView effectImage;
    ImageView leftImage;
    ImageView rightImage;
    ToggleButton soundToggle;
    ImageView lightButton;
    public
    ImageView startButton;
    public
    ImageView stopButton;
    /**
     * Static and shared across instances: onResume fills it only while it is null, and onDestroy
     * skips releasing it.
     */
    static MediaPlayer ambientPlayer;
    MediaPlayer duelSound;
    /**
     * The position the duel music seeks to before it starts and when it is paused.
     */
    int duelPosition;
    /**
     * Holds the three ambient players created in onCreate; onResume picks from it and onDestroy
     * releases its entries.
     */
    ArrayList musicList;
    protected ArrayAdapter spellAdapter;
    RelativeLayout backgroundLayout;
    MediaPlayer soundOne;
    MediaPlayer soundTwo;
    MediaPlayer soundThree;
    RelativeLayout adContainer;
    InterstitialAd interstitialAd;
    Random random;
    /**
     * These animations are loaded once in onCreate and reused on every cast or duel.
     */
    Animation castAnim;
    Animation fadeAnim;
    Animation textAnim;
    Animation duelAnim;
    
    TextView leftLabel;
    TextView rightLabel;
    CountDownTimer duelTimer;
    /**
     * Set in onCreate; RateNowListener reaches the application's trackers through it.
     */
    public static Activity currentActivity;
    int castState = 0;

    /**
     * Builds a request without the test-device list used for the banner and starts loading the
     * interstitial; onKeyDown shows it only after it has loaded.
     */
    final void loadAd()
    {
    	AdRequest adRequest = new AdRequest.Builder().build();

    	// Begin loading your interstitial.
    	interstitialAd.loadAd(adRequest);
    	
    }  
    
    /**
     * Creates and starts a new thread on every call, so each wand tap gets its own.
     */
    final void startSparkThread()
    {
    	SparkThread sparkThread = new SparkThread(this);
    	sparkThread.start();
    }
    
    
    /**
     * Sets the default spinner position 2, the same default restoreState reads when nothing was
     * saved.
     */
    public void resetSpellIndex()
    {
    	selectedSpell = 2;
    }
    /**
     * The spinner position, saved to and restored from SpinnerPrefs.
     */
    protected int selectedSpell;
    protected String selectedSpellName;
    
    /**
     * Reads the saved position and name into the fields, falling back to 2 and an empty name, and
     * returns whether a position was ever saved. Example: on a first run no key exists, so
     * selectedSpell becomes 2 and the method returns false.
     */
    public boolean restoreState(Context context) //Restore the state of the Spinner!. 
    {
    SharedPreferences settings = context.getSharedPreferences ("SpinnerPrefs", Context.MODE_PRIVATE);
    // Use the getInt method to return the stored value
    // and specify the default value to return if it
    // doesn't exist in prefs
    selectedSpell = settings.getInt("Position", 2);
    // The name is stored alongside the position, but onStart and onResume restore the spinner from
    // the position alone.
    selectedSpellName = settings.getString("Selection", "");
 
    
   return settings.contains("Position");
   // boolean indicating that the specified preference exists

    
    }
    
    public int getSelectedSpell()
    {
    	return selectedSpell;
    }
    /**
     * Writes the current selection to the file restoreState reads; commit is synchronous, and a
     * false result makes onPause show a failure toast.
     */
    public boolean saveState(Context context)
    {
     SharedPreferences settings = context.getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
     SharedPreferences.Editor editor = settings.edit();
     editor.putInt("Position", selectedSpell);
     editor.putString("Selection", selectedSpellName);
     return editor.commit(); // Commit the edits!
    }
    
	/**
	 * Dispatches by view id; every view that onCreate registers with this activity lands here.
	 */
	public void onClick(View view) 
	{
		// Click handling for the buttons of the main screen.
		switch (view.getId())
		{
		// The three special buttons swap the whole screen background; red_element is also the
		// starting background set in onCreate.
		case R.id.special0Button:  
			backgroundLayout.setBackgroundResource(R.drawable.red_element);
			break;
		case R.id.special1Button:   
			backgroundLayout.setBackgroundResource(R.drawable.darkgreen_element);
			break;
		case R.id.special2Button:  
			backgroundLayout.setBackgroundResource(R.drawable.cosmic_element);
			break;
		case R.id.selectWandChoiceButton:
	    	// A new dialog is built on each click, and each of its ten picture slots gets its own
	    	// listener class together with the dialog.
	    	final Dialog wandChoiceDialog = new Dialog(this);
	    	wandChoiceDialog.setContentView(R.layout.wand_choice_layout);
	    	wandChoiceDialog.setTitle("Select Wand");
	    	wandChoiceDialog.setCancelable(true);
	    	ImageView wandOne = (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot0);
	    	wandOne.setOnClickListener(new WandChoice1Listener(this, wandChoiceDialog));
	    	ImageView wandTwo = (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot1);
	    	wandTwo.setOnClickListener(new WandChoice2Listener(this, wandChoiceDialog));
	    	ImageView wandThree = (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot2);
	    	wandThree.setOnClickListener(new WandChoice3Listener(this, wandChoiceDialog));
	    	ImageView wandFour= (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot3);
	    	wandFour.setOnClickListener(new WandChoice4Listener(this, wandChoiceDialog));
	    	ImageView spellFour = (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot4);
	    	spellFour.setOnClickListener(new SpellSlot4Listener(this, wandChoiceDialog));
	    	ImageView spellFive = (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot5);
	    	spellFive.setOnClickListener(new SpellSlot5Listener(this, wandChoiceDialog));
	    	ImageView spellSix= (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot6);
	    	spellSix.setOnClickListener(new SpellSlot6Listener(this, wandChoiceDialog));
	    	ImageView spellSeven = (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot7);
	    	spellSeven.setOnClickListener(new SpellSlot7Listener(this, wandChoiceDialog));
	    	ImageView spellEight= (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot8);
	    	spellEight.setOnClickListener(new SpellSlot8Listener(this, wandChoiceDialog));
	    	ImageView spellNine= (ImageView) wandChoiceDialog.findViewById(R.id.pictureSlot9);
	    	spellNine.setOnClickListener(new SpellSlot9Listener(this, wandChoiceDialog)); 
	    	wandChoiceDialog.show();
	    	break;
			
		case R.id.duelButton:		

			// duelTimer is kept in a field because the stop button and onPause cancel it.
			effectImage.startAnimation(duelAnim);
			duelTimer = new CooldownTimer(this,  15000, 10);
			duelTimer.start();
			Toast toaster = Toast.makeText(this, "Duel Start!", Toast.LENGTH_LONG);
			toaster.show();
			
			// The duel player is recreated in onStart and onResume, so the completion listener is
			// attached to whichever player is current when the duel starts.
			duelSound.seekTo(duelPosition);
			duelSound.start();
			duelSound.setOnCompletionListener(new SpellSoundCompletionListener(this));
			
			break;
		case R.id.stopDuelButton:
			
			// Stopping acts only while the duel music plays; it then swaps the buttons back,
			// cancels the timer, hides the effect and makes the wand, sound toggle and light
			// button clickable again, with castState back to 0.
			if (duelSound.isPlaying())
			{
			 startButton.setVisibility(View.VISIBLE);
			 stopButton.setVisibility(View.INVISIBLE);
			 duelSound.seekTo(duelPosition);
			 duelSound.pause();
			
			 duelTimer.cancel();
			 effectImage.setVisibility(View.INVISIBLE);
			 effectImage.clearAnimation();
			 wandImage.setClickable(true);
			 soundToggle.setClickable(true);
			 castState = 0;
			 lightButton.setClickable(true);
			}
			
			break;

		case R.id.lightButton:  
		
		    	// Like the wand dialog, this is built anew on each click, with one listener per
		    	// color slot.
		    	final Dialog lightColorDialog = new Dialog(this);
		    	lightColorDialog.setContentView(R.layout.light_color_layout);
		    	lightColorDialog.setTitle("Select Light Color");
		    	lightColorDialog.setCancelable(true);
		    	ImageView red = (ImageView) lightColorDialog.findViewById(R.id.specialSlot0);
		    	red.setOnClickListener(new SpecialSlot0Listener(this, lightColorDialog));
		    	ImageView darkgreen = (ImageView) lightColorDialog.findViewById(R.id.specialSlot1);
		    	darkgreen.setOnClickListener(new SpecialSlot1Listener(this, lightColorDialog));
		    	ImageView cosmic = (ImageView) lightColorDialog.findViewById(R.id.specialSlot2);
		    	cosmic.setOnClickListener(new SpecialSlot2Listener(this, lightColorDialog));
		    	lightColorDialog.show();
		    	break;
		    	
    	case R.id.selectSpellButton:

    		// Reuses the single spellDialog built in onCreate, so the spinner keeps its selection
    		// between openings.
    		spellDialog.show();
    		break;
		 	    	
		case R.id.wandImage:
			// A wand tap plays the cast animation, starts a new spark thread, animates both labels
			// and starts a FlashTimer built with 320 and 5, then falls through to default, whose
			// break ends the switch.
			effectImage.startAnimation(castAnim);

			
			startSparkThread();
			
			leftLabel.startAnimation(textAnim);
			rightLabel.startAnimation(textAnim);
			FlashTimer flashTimer = new FlashTimer(this, 320, 5);
			flashTimer.start();
			
		default:
			break;
		}
	}
	

  /**
   * Order matters here: setContentView must come before the findViewById calls that follow, and
   * spellDialog needs its layout before its spinner and hide button are looked up.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
	  super.onCreate(savedInstanceState);
	  spellDialog = new Dialog(this);
	  
	  // This lookup runs before setContentView, so it finds no view; updateLeftWandImage fetches
	  // wandImage again after the layout is set.
	  wandImage = (ImageView) findViewById(R.id.wandImage);
	 
	    setContentView(R.layout.main);

    // Counts this creation as a launch and may show the rate dialog over the main screen.
    AppRater.maybeShowRatePrompt(this);         

	  spellDialog.setContentView(R.layout.spell_selection_layout);  //This layout fills the "spellDialog" window object
	  spellDialog.setTitle("Select Spell Here"); 
	  spellDialog.setCancelable(true); 
	  spellDialog.hide(); // Make the spell selection window not be shown in the earliest stages of the game. 
	  
	  // ********* Inside the spell selection window here**************************
	  Button hideSpellDialogButton = (Button) spellDialog.findViewById(R.id.hideSpellDialogButton);
	  
	  Spinner spellSelector = (Spinner) spellDialog.findViewById(R.id.spinnerOne);            // show a list of spell names. 
	   
	  // The spinner items come from special_effects_array, and the position saved in SpinnerPrefs
	  // indexes into this list.
	  spellAdapter = ArrayAdapter.createFromResource(this, R.array.special_effects_array, android.R.layout.simple_spinner_dropdown_item); 
	  
	  spellSelector.setAdapter(spellAdapter);
	  
	  
	  // Spell selector spinner event handling here 
	  spellSelector.setOnItemSelectedListener(new SpellSelectListener(this, this, spellAdapter));
	  
	  // Hide button event listener here 
	  
	  hideSpellDialogButton.setOnClickListener(new HideButtonListener(this));
	   
	    // Shows blank_wand and the hidden transparent effect, and binds wandImage and effectImage
	    // for later use.
	    updateLeftWandImage(leftIndex);
		updateRightWandImage(rightIndex);
	    
		 // ShakeDetector initialization
	    shakeListener = new ShakeDetector();
	    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	    // Accelerometer events go to shakeListener at UI rate; onPause and onStop unregister it,
	    // and onStart and onResume register it again.
	    sensorManager.registerListener(shakeListener, 
	    		sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 
	    		SensorManager.SENSOR_DELAY_UI);
	    
	    ImageView wandChoiceButton = (ImageView) findViewById(R.id.selectWandChoiceButton);
	    wandChoiceButton.setOnClickListener(this);
	    
	    lightButton = (ImageView) findViewById(R.id.lightButton);
	    lightButton.setOnClickListener(this);
	    
	    startButton = (ImageView) findViewById(R.id.duelButton);
	    startButton.setOnClickListener(this);
	    
	    stopButton = (ImageView)findViewById(R.id.stopDuelButton);
	    stopButton.setOnClickListener(this);
	    // The stop button starts hidden; the stop handler shows the start button again and hides
	    // this one.
	    stopButton.setVisibility(View.INVISIBLE);
	    
	    
	    ImageView special0Button = (ImageView) findViewById(R.id.special0Button);
	    special0Button.setOnClickListener(this);
	    ImageView special1Button = (ImageView) findViewById(R.id.special1Button);
	    special1Button.setOnClickListener(this);
	    ImageView special2Button = (ImageView) findViewById(R.id.special2Button);
	    special2Button.setOnClickListener(this);
	    
	    
	    ImageView selectSpellButton = (ImageView)findViewById(R.id.selectSpellButton);
	    selectSpellButton.setOnClickListener(this);
	    
	   
	    // Relies on updateLeftWandImage having reassigned wandImage from the loaded layout.
	    wandImage.setOnClickListener(this);
	    
	    leftImage = (ImageView) findViewById(R.id.leftImageViev);
		rightImage= (ImageView) findViewById(R.id.rightImageViev);
	  
		flipper = (ViewFlipper) findViewById(R.id.flipper);
	
		// The flipper starts cycling its children here; the in and out animations set next apply
		// to later flips.
		flipper.startFlipping();
		
		flipper.setInAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.in_animation));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.out_animation));
		
		updateLeftWandImage(leftIndex);
		
		soundToggle = (ToggleButton)findViewById(R.id.soundToggleButton);
		soundToggle.setOnClickListener(new LumosToggleListener(this));
		leftImage.setImageResource(R.drawable.flash_left);
		rightImage.setImageResource(R.drawable.flash_right);
		
		castAnim = AnimationUtils.loadAnimation(this, R.anim.cast_animation);
		duelAnim = AnimationUtils.loadAnimation(this, R.anim.duel_animation);
		
		textAnim = AnimationUtils.loadAnimation(this, R.anim.label_animation);
		fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade_animation);
		
		// onStart and onResume replace this player with a new one each time, releasing the old one.
		duelSound = MediaPlayer.create(this, R.raw.duel_music);
		
		
		backgroundLayout = (RelativeLayout)findViewById(R.id.baseLayout);
		// The default background is the same one special0Button selects.
		backgroundLayout.setBackgroundResource(R.drawable.red_element);
		
		
		// onResume picks a track only while the static ambientPlayer is null, so after the first
		// pick, the tracks a later instance creates here are released by its onDestroy.
		soundOne = MediaPlayer.create(this, R.raw.scary_forrest);

		soundTwo = MediaPlayer.create(this, R.raw.prisoner_dementors);
		
		soundThree = MediaPlayer.create(this, R.raw.quid_frolick);
		
		
		 random = new Random();
		 musicList = new ArrayList();
		 musicList.add(soundOne);
		 musicList.add(soundTwo);
		 musicList.add(soundThree);
		 
		// Shakes are reported to a ShakeCallback that holds this activity.
		shakeListener.setListener(new ShakeCallback(this));
		
		leftLabel = (TextView)findViewById(R.id.leftLabelView);
		rightLabel = (TextView)findViewById(R.id.rightLabelView);
		
					// Create an ad.
					adView = new AdView(this);
					adView.setAdSize(AdSize.g);
					adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
					adContainer = (RelativeLayout)findViewById(R.id.adLayout);
					// The banner goes into adLayout and loads with a request that lists test
					// devices, unlike the interstitial request in loadAd.
					adContainer.addView(adView);
					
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

					// Start loading the ad.
					adView.loadAd(adRequest);
						
					currentActivity = this;
					
					initialized = 1;
				    
					// getTracker caches one tracker per type, so repeated onCreate calls reuse the
					// same app tracker; each creation sends one screen view under a fixed screen
					// name.
					HpwApplication application = (HpwApplication) getApplication();
					Tracker tracker = application.getTracker(TrackerType.APP_TRACKER);
					tracker.setScreenName("com.GaldeNia.hpw.MainWand");
					tracker.send(new HitBuilders.ScreenViewBuilder().build());
				    
				    interstitialAd = new InterstitialAd(this);
				    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				    

                    // The listener is set before loadAd so it is in place for the first load's
                    // callbacks.
                    interstitialAd.setAdListener(new InterstitialAdListener(this));
                  
                    loadAd();
		 
  
  }
    
  
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) 
  {
  	// Inflates the menu whose items onOptionsItemSelected handles; returning true lets the menu be
  	// shown.
  	getMenuInflater().inflate(R.menu.menu, menu);
  	return true;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
   
      // Back does not finish this screen: it starts Start with FLAG_ACTIVITY_SINGLE_TOP, which
      // avoids a new instance only when Start is already on top. It then shows a loaded
      // interstitial and returns true, so the default back handling never runs.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
    	
         Intent mainIntent = new Intent(this, Start.class);
         mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         startActivity(mainIntent);
         
         // Show the interstitial if one has loaded.
     	if (interstitialAd.isLoaded())
    	{
    		interstitialAd.show();
    	}

          return true;
      }
    
      return super.onKeyDown(keyCode, event);
  }
  
  @Override
	public boolean onOptionsItemSelected(MenuItem item) 
  {
	    // Handle item selection
	    switch (item.getItemId()) {
	       
	    
	        case R.id.menuAbout:
	        {
		    	// The about dialog's link uses LinkMovementMethod so links in its text respond to
		    	// taps, and AboutLinkListener is also set on the whole view.
		    	Dialog aboutDialog = new Dialog(this);
		    	aboutDialog.setContentView(R.layout.about_layout);
		    	aboutDialog.setTitle("About  (Contact)");
		    	aboutDialog.setCancelable(true);
		    	TextView link = (TextView) aboutDialog.findViewById(R.id.marketLinkView);
		    	link.setMovementMethod(LinkMovementMethod.getInstance());
		    	link.setOnClickListener(new AboutLinkListener(this, aboutDialog));
		    	
	        	aboutDialog.show();
	        	
	        	return true;
	        }
	        
	        case R.id.menuShowMarket:
	        {
	            // The market: URI is handled by an installed store app; without one, startActivity
	            // throws and the catch swallows it.
	            final Intent intent = new Intent(Intent.ACTION_VIEW,
	                Uri.parse("market://search?q=pub:\"Example Studio\""));
	            try {
	            	startActivity(intent);
	            } catch (ActivityNotFoundException e) {
	            	// No store app on the phone: nothing opens.
	            }
	        	return true;
	        }
	        case R.id.menuRate:
	        {
		        final Intent intent = new Intent(Intent.ACTION_VIEW,
			    		        		Uri.parse("market://details?id=com.example.HarryPotterWand"));
		        try {
		        	startActivity(intent);
		        } catch (ActivityNotFoundException e) {
		        	// No store app on the phone: nothing opens.
		        }
	        	
	        	return true;
	        }
	        // Any other item goes to the platform default, which returns false.
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
    
    
    
    @Override
    public void onPause() 
    {
    	// Stops shake events while the screen is not in the foreground.
    	sensorManager.unregisterListener(shakeListener);
    	if (ambientPlayer.isPlaying())
    	{
        ambientPlayer.pause();
    	}
    	// A duel running at pause is fully stopped, as with the stop button, so the timer and
    	// animation do not carry on; onResume later makes the light button clickable.
    	if (duelSound.isPlaying())
    	{
    		// Rewind to the stored position, then pause it. 
    		duelSound.seekTo(duelPosition);
    		duelSound.pause();
    		duelTimer.cancel();
    		effectImage.setVisibility(View.INVISIBLE);
    		effectImage.clearAnimation();
			 wandImage.setClickable(true);
			 soundToggle.setClickable(true);
			 castState = 0;
    		
    	}
    	// The spinner selection is saved on every pause, so restoreState in onStart and onResume
    	// sees the latest choice.
    	super.onPause();
    	if (saveState(this) == false)
    	{
    	  Toast toster = Toast.makeText(this, "Failed to write state!", Toast.LENGTH_LONG);
    	  toster.show();
    	
    	}
    }
    
    
    
    @Override
    protected void onResume() {
        // Runs after onStart, so the duel player created there is released and created again here,
        // and the listener registration and state restore repeat.
        super.onResume();
        sensorManager.registerListener(shakeListener, 
    		sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 
    		SensorManager.SENSOR_DELAY_UI);
        
        lightButton.setClickable(true);
        duelSound.release();
        duelSound = MediaPlayer.create(this, R.raw.duel_music);
        
        // With no saved position the index falls back to 2, and the spinner in spellDialog is then
        // moved to the restored index.
        if (restoreState(this) == false)
        {
        	resetSpellIndex();
        }
        Spinner spellSelector = (Spinner) spellDialog.findViewById(R.id.spinnerOne);
        spellSelector.setSelection(getSelectedSpell());
        
        
        Log.i("MainWand.java", "onResume");
        // Pick a random ambient track once.
        if (ambientPlayer == null)
        {
        	// Example: with three tracks, nextInt(3) yields 0, 1 or 2 and so picks soundOne,
        	// soundTwo or soundThree; later resumes keep that choice because the field is no
        	// longer null.
        	ambientPlayer = (MediaPlayer)musicList.get(random.nextInt(musicList.size()));
        	
        }
        
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
        sensorManager.registerListener(shakeListener, 
        		sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 
        		SensorManager.SENSOR_DELAY_UI);
        
        // Releasing before creating frees the previous player, including, on the first start, the
        // one made in onCreate.
        duelSound.release();
        duelSound = MediaPlayer.create(this, R.raw.duel_music);
        
        
        if (restoreState(this) == false)
        {
        	resetSpellIndex();
        }
        
        Spinner spellSelector = (Spinner) spellDialog.findViewById(R.id.spinnerOne);
        spellSelector.setSelection(getSelectedSpell());
        Log.i("MainWand.java", "onStart");
        
        // A new BackgroundThread starts on each start.
        backgroundThread = new BackgroundThread(this);
        backgroundThread.start();
    }
    

    @Override
    protected void onStop() 
    {
    	// Unregister the listener here.
    	sensorManager.unregisterListener(shakeListener);
    	Log.i("MainWand.java", "onStop");
    	if (ambientPlayer.isPlaying())
    	{
    		// stop rather than pause: a stopped MediaPlayer must be prepared again before it can
    		// play.
    		ambientPlayer.stop();
    	}
    	super.onStop();
    
    }
    
    @Override
    protected void onDestroy()
    {
    	// Releases this screen's players, all but the picked ambient track, which later screens play.
    	for (Object player : musicList)
    	{
    		if (player != ambientPlayer)
    		{
    			((MediaPlayer) player).release();
    		}
    	}
    	// duelSound belongs to this instance alone, so it is released here in every case.
    	duelSound.release();
    	super.onDestroy();
    }
    
    private static float threshold = 10000; 
    public static int ratePromptCount = 0;
    
   
}

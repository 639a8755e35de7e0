/*
 * Robolectric tests of the wand screen, each opened through Start as Screens does. They drive the
 * screen with clicks, fake accelerometer readings, ActivityController lifecycle steps and the main
 * looper's clock. They check drawables by the resource each came from, the animations on views,
 * castState and the clickable flags, dialogs, started intents, the tracker and ad logs, and shadow
 * MediaPlayer states. MainWand's static ambientPlayer and backgroundThread outlive a screen, and
 * the music test relies on that.
 */
package com.GaldeNia.wandspells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainWandTest {

	/**
	 * Runs the main looper's tasks that fall due within the given time and moves the fake clock
	 * forward, so CountDownTimers and delayed posts fire.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Sends readings whose axis sums go 20, 0, 20 with no clock gap between them, the pattern
	 * ShakeDetectorTest counts as one shake.
	 */
	private static void shake(MainWand wand) {
		SensorManager sensors = (SensorManager) wand.getSystemService(Context.SENSOR_SERVICE);
		for (float x : new float[] {20, 0, 20}) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 0}).build());
		}
	}

	@Test
	public void wandScreenOpensReady() {
		MainWand wand = Screens.wand();

		assertEquals(R.drawable.red_element, Screens.resourceOf(wand.backgroundLayout.getBackground()));
		assertEquals(R.drawable.blank_wand, Screens.resourceOf(wand.wandImage.getDrawable()));
		assertEquals(R.drawable.transparent_effect, Screens.resourceOf(wand.effectImage.getDrawable()));
		assertEquals(View.INVISIBLE, wand.effectImage.getVisibility());
		// The wand is laid out whole inside the window, below the banner that has loaded no ad.
		Rect shown = new Rect();
		assertTrue(wand.wandImage.getGlobalVisibleRect(shown));
		assertEquals(wand.wandImage.getHeight(), shown.height());
		assertFalse(wand.spellDialog.isShowing());
		// A registered sensor listener is what lets the shake test reach ShakeCallback.
		assertFalse(shadowOf((SensorManager) wand.getSystemService(Context.SENSOR_SERVICE)).getListeners().isEmpty());
		assertTrue(((ViewFlipper) wand.findViewById(R.id.flipper)).isFlipping());
		assertTrue(((ViewGroup) wand.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		assertTrue(Screens.trackerLog().contains("screen=com.GaldeNia.hpw.MainWand {type=screenview}"));
		// An interstitial is already loaded once setup ends, so back can show one at once.
		assertTrue(wand.interstitialAd.isLoaded());
	}

	@Test
	public void tappingTheWandCasts() throws Exception {
		MainWand wand = Screens.wand();

		wand.wandImage.performClick();

		assertSame(wand.castAnim, wand.effectImage.getAnimation());
		assertSame(wand.textAnim, wand.leftLabel.getAnimation());
		assertSame(wand.textAnim, wand.rightLabel.getAnimation());
		// FlashTimer's first tick, after the first frame, shows the cast pictures; its end hides them.
		for (int i = 0; i < 10 && wand.leftImage.getVisibility() != View.VISIBLE; i++) {
			// Runs queued tasks one at a time, at most ten, and stops as soon as the first tick
			// has shown the picture, so the check comes before the timer ends.
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(View.VISIBLE, wand.leftImage.getVisibility());
		assertEquals(View.VISIBLE, wand.rightImage.getVisibility());
		// With 400 ms on the clock FlashTimer has finished, and its onFinish hid both pictures.
		idleFor(400);
		assertEquals(View.INVISIBLE, wand.leftImage.getVisibility());
		assertEquals(View.INVISIBLE, wand.rightImage.getVisibility());
		// SparkThread fades the frame out once the cast animation has run.
		for (int i = 0; i < 100 && !wand.fadeAnim.hasStarted(); i++) {
			// SparkThread sleeps on the real clock for castAnim's duration, so the test waits in
			// real time and then runs what it posted. That is up to 100 tries of 50 ms, 5 s in
			// all.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(wand.fadeAnim.hasStarted());
	}

	@Test
	public void shakingCastsUnlessLumosBlocksIt() {
		MainWand wand = Screens.wand();

		shake(wand);
		assertSame(wand.castAnim, wand.effectImage.getAnimation());

		// Clearing the animation lets the next check tell whether a second cast happened.
		wand.effectImage.clearAnimation();
		// This turns Lumos on and sets castState to 1, and ShakeCallback casts only while
		// castState is 0.
		wand.soundToggle.performClick();
		shake(wand);
		assertNull(wand.effectImage.getAnimation());
	}

	@Test
	public void choosingASpellShowsItsNameAndDescription() {
		MainWand wand = Screens.wand();

		wand.findViewById(R.id.selectSpellButton).performClick();
		assertTrue(wand.spellDialog.isShowing());
		((Spinner) wand.spellDialog.findViewById(R.id.spinnerOne)).setSelection(0);
		// Idles the looper so the spinner's selection listener has run before the labels are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Accio", wand.leftLabel.getText().toString());
		assertTrue(wand.rightLabel.getText().toString().startsWith("This charm summons an object"));

		wand.spellDialog.findViewById(R.id.hideSpellDialogButton).performClick();
		assertFalse(wand.spellDialog.isShowing());
	}

	@Test
	public void theSpellIsSavedOnPauseAndRestoredWithTwoAsDefault() {
		// Also as a build for API 24 or later, which refuses world-readable preferences.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		// Keeps the controller so the test can pause this screen itself.
		ActivityController<MainWand> controller = Screens.wand(Screens.start().get());
		MainWand wand = controller.get();
		Spinner spinner = (Spinner) wand.spellDialog.findViewById(R.id.spinnerOne);
		// With no saved spell, position 2 is selected.
		assertEquals(2, spinner.getSelectedItemPosition());

		wand.findViewById(R.id.selectSpellButton).performClick();
		// Position 78 is the spell that shows as Flagrate.
		spinner.setSelection(78);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Flagrate", wand.leftLabel.getText().toString());
		assertTrue(wand.rightLabel.getText().toString().endsWith("can leave fiery marks."));
		controller.pause();
		// The spell is saved by its name, not its position, under Selection in SpinnerPrefs.
		assertEquals("Flagrate", wand.getSharedPreferences("SpinnerPrefs", 0).getString("Selection", null));

		// A new wand screen reads the saved name back and selects its position again, 78.
		MainWand next = Screens.wand();
		assertEquals(78, ((Spinner) next.spellDialog.findViewById(R.id.spinnerOne)).getSelectedItemPosition());
	}

	@Test
	public void choosingAWandSetsTheWandFrameAndCastPictures() {
		MainWand wand = Screens.wand();

		wand.findViewById(R.id.selectWandChoiceButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The same dialog object stays usable after it hides, so the test picks again from it
		// below.
		dialog.findViewById(R.id.pictureSlot1).performClick();
		assertEquals(R.drawable.wand_idle1, Screens.resourceOf(wand.wandImage.getDrawable()));
		assertFalse(dialog.isShowing());

		// This slot also sets the left and right cast pictures that FlashTimer flashes.
		dialog.findViewById(R.id.pictureSlot9).performClick();
		assertEquals(R.drawable.wand_cast_start, Screens.resourceOf(wand.wandImage.getDrawable()));
		assertEquals(R.drawable.wand_left_levicorpustailhangingjinx_cast, Screens.resourceOf(wand.leftImage.getDrawable()));
		assertEquals(R.drawable.wand_right_levicorpustailhangingjinx, Screens.resourceOf(wand.rightImage.getDrawable()));
	}

	@Test
	public void choosingALightColourSetsTheEffectFrame() {
		MainWand wand = Screens.wand();

		wand.lightButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// specialSlot2 chooses the frame the effect image shows and hides the dialog.
		dialog.findViewById(R.id.specialSlot2).performClick();

		assertEquals(R.drawable.levio, Screens.resourceOf(wand.effectImage.getDrawable()));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void specialButtonSetsTheBackground() {
		MainWand wand = Screens.wand();

		wand.findViewById(R.id.special1Button).performClick();

		assertEquals(R.drawable.darkgreen_element, Screens.resourceOf(wand.backgroundLayout.getBackground()));
	}

	@Test
	public void duelStartsAndTheStopButtonEndsIt() {
		MainWand wand = Screens.wand();

		wand.startButton.performClick();
		assertSame(wand.duelAnim, wand.effectImage.getAnimation());
		assertEquals("Duel Start!", ShadowToast.getTextOfLatestToast());
		assertTrue(wand.duelSound.isPlaying());
		// The clock moves 20 ms so posted tasks have run before stopButton is checked.
		idleFor(20);
		assertEquals(View.VISIBLE, wand.stopButton.getVisibility());

		// Stopping ends the music, sets castState back to 0 and swaps the two buttons back.
		wand.stopButton.performClick();
		idleFor(100);
		assertFalse(wand.duelSound.isPlaying());
		assertEquals(0, wand.castState);
		assertEquals(View.VISIBLE, wand.startButton.getVisibility());
		assertEquals(View.INVISIBLE, wand.stopButton.getVisibility());
	}

	@Test
	public void duelLocksTheControlsUntilTheCooldownEnds() {
		MainWand wand = Screens.wand();
		// Kept to compare with the player that replaces it once the music has ended.
		MediaPlayer music = wand.duelSound;

		wand.startButton.performClick();
		idleFor(100);
		// During a duel castState is 1, as with Lumos, and the wand, the Lumos toggle and the
		// light button stop taking clicks.
		assertEquals(1, wand.castState);
		assertFalse(wand.wandImage.isClickable());
		assertFalse(wand.soundToggle.isClickable());
		assertFalse(wand.lightButton.isClickable());
		assertEquals(View.INVISIBLE, wand.startButton.getVisibility());

		// The clock is now at 15.1 s after the start press, past the 15 s cooldown.
		idleFor(15000);
		assertEquals(0, wand.castState);
		assertTrue(wand.wandImage.isClickable());
		assertTrue(wand.soundToggle.isClickable());
		assertTrue(wand.lightButton.isClickable());
		assertEquals(View.VISIBLE, wand.startButton.getVisibility());
		assertEquals(View.INVISIBLE, wand.stopButton.getVisibility());
		// The music ends after 16 s: a new duel sound is loaded.
		idleFor(1000);
		// The clock is at 16.1 s, past the 16 s sound length that Screens.start sets.
		assertNotSame(music, wand.duelSound);
	}

	@Test
	public void leavingTheScreenEndsTheDuel() {
		ActivityController<MainWand> controller = Screens.wand(Screens.start().get());
		MainWand wand = controller.get();
		wand.startButton.performClick();
		idleFor(100);

		// Pausing mid-duel ends it just as the stop button does.
		controller.pause();
		idleFor(100);

		assertFalse(wand.duelSound.isPlaying());
		assertEquals(0, wand.castState);
		assertTrue(wand.wandImage.isClickable());

		// Each new duel player releases the one it replaces.
		MediaPlayer paused = wand.duelSound;
		controller.resume();
		// END is the shadow state of a player after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
		MediaPlayer resumed = wand.duelSound;
		// There is no resume here: the pause, stop and restart steps alone release the player that
		// onResume made.
		controller.pause().stop().restart();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(resumed).getState());
	}

	@Test
	public void lumosTurnsOnAndOff() {
		MainWand wand = Screens.wand();

		wand.soundToggle.performClick();
		assertEquals(View.VISIBLE, wand.effectImage.getVisibility());
		assertEquals(R.drawable.mainwand_right_lumos, Screens.resourceOf(wand.effectImage.getDrawable()));
		assertEquals(1, wand.castState);
		assertFalse(wand.wandImage.isClickable());

		// The second toggle undoes each change of the first and unblocks casting.
		wand.soundToggle.performClick();
		assertEquals(View.INVISIBLE, wand.effectImage.getVisibility());
		assertEquals(R.drawable.transparent_effect, Screens.resourceOf(wand.effectImage.getDrawable()));
		assertEquals(0, wand.castState);
		assertTrue(wand.wandImage.isClickable());
	}

	@Test
	public void optionsMenuOpensAboutAndTheStore() {
		MainWand wand = Screens.wand();
		// A PopupMenu supplies a Menu object that onCreateOptionsMenu can fill.
		Menu menu = new PopupMenu(wand, wand.wandImage).getMenu();
		assertTrue(wand.onCreateOptionsMenu(menu));

		assertTrue(wand.onOptionsItemSelected(menu.findItem(R.id.menuAbout)));
		Dialog about = ShadowDialog.getLatestDialog();
		// The About link starts the same publisher search that the market menu item starts,
		// compared below.
		about.findViewById(R.id.marketLinkView).performClick();
		Intent link = shadowOf(wand).getNextStartedActivity();
		assertTrue(link.getDataString().startsWith("market://search?q=pub:"));
		assertFalse(about.isShowing());

		wand.onOptionsItemSelected(menu.findItem(R.id.menuShowMarket));
		assertEquals(link.getData(), shadowOf(wand).getNextStartedActivity().getData());
		wand.onOptionsItemSelected(menu.findItem(R.id.menuRate));
		assertTrue(shadowOf(wand).getNextStartedActivity().getDataString().startsWith("market://details?id="));

		// With no store app on the phone, the links open nothing and the screen goes on.
		shadowOf(wand.getApplication()).checkActivities(true);
		// Each item still reports itself handled, and no exception escapes the handler.
		assertTrue(wand.onOptionsItemSelected(menu.findItem(R.id.menuShowMarket)));
		assertTrue(wand.onOptionsItemSelected(menu.findItem(R.id.menuRate)));
		wand.onOptionsItemSelected(menu.findItem(R.id.menuAbout));
		about = ShadowDialog.getLatestDialog();
		// AboutLinkListener dismisses the dialog even when no store app opens.
		about.findViewById(R.id.marketLinkView).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void backBringsStartAndShowsTheInterstitial() {
		MainWand wand = Screens.wand();

		// True means the screen consumed back, and it asks Start to come to the front instead.
		assertTrue(wand.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		Intent back = shadowOf(wand).getNextStartedActivity();
		assertEquals(Start.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		// The interstitial was shown once, as its log tag records.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		// Its listener loaded the next one when it closed.
		assertTrue(wand.interstitialAd.isLoaded());
	}

	@Test
	public void ambientMusicPlaysPausesAndResumes() throws Exception {
		// The controller lets the test step through pause, stop, restart, resume and destroy.
		ActivityController<MainWand> controller = Screens.wand(Screens.start().get());
		// BackgroundThread polls until onResume has picked a track, then prepares and starts it;
		// join waits for that, up to 5 s.
		MainWand.backgroundThread.join(5000);
		MediaPlayer music = MainWand.ambientPlayer;
		assertTrue(controller.get().musicList.contains(music));
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());

		controller.pause();
		// onPause pauses the ambient track without releasing it.
		assertFalse(music.isPlaying());

		// After the restart a new BackgroundThread prepares the stopped track again and starts it,
		// and ambientPlayer stays the same object.
		controller.stop().restart().resume();
		MainWand.backgroundThread.join(5000);
		assertSame(music, MainWand.ambientPlayer);
		assertTrue(music.isPlaying());

		// Leaving the screen for good releases its players, all but the picked track, which the
		// next wand screen plays on.
		MainWand wand = controller.get();
		controller.pause().stop().destroy();
		for (Object player : wand.musicList) {
			assertEquals(player != music, shadowOf((MediaPlayer) player).getState() == ShadowMediaPlayer.State.END);
		}
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(wand.duelSound).getState());
		// A new wand screen built without Start still finds ambientPlayer set and plays that same
		// track.
		Robolectric.buildActivity(MainWand.class).setup();
		MainWand.backgroundThread.join(5000);
		assertTrue(music.isPlaying());
	}
}

/*
 * Robolectric tests of the Start screen: how the launcher opens it and the banner it shows. They
 * also cover the launch counter kept in the "BigAd" preferences and the static clickCount that
 * counter sets. The rest cover the dialog that back opens, with five store promos and an exit
 * button. Most tests go through Screens, which resets the static fields that would carry over
 * between tests.
 */
package com.GaldeNia.wandspells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	// Starts the app as a phone's launcher does: the launcher activity comes from the manifest.
	@Test
	public void launcherOpensTheWandScreen() throws Exception {
		// This test skips Screens.start, so it sets the sound length itself, here 500 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Clears a track an earlier test may have left, so the check below sees this screen's own
		// pick.
		MainWand.ambientPlayer = null;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch intent, so the test follows whichever activity the
		// manifest makes the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

		start.findViewById(R.id.startButton).performClick();

		Intent opened = shadowOf(start).getNextStartedActivity();
		assertEquals(MainWand.class.getName(), opened.getComponent().getClassName());
		Robolectric.buildActivity(MainWand.class, opened).setup();
		// Only onResume picks the ambient track.
		assertNotNull(MainWand.ambientPlayer);
	}

	@Test
	public void startScreenShowsTheBannerAndCountsTheLaunch() {
		Start start = Screens.start().get();

		ViewGroup layout = (ViewGroup) start.findViewById(R.id.startLayoutWrap);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		// A single Start setup counts one launch.
		assertEquals(1, start.getSharedPreferences("BigAd", 0).getLong("launch_count1", 0));
		assertEquals(0, Start.clickCount);
	}

	@Test
	public void clickCountIsSetFromTheTwelfthLaunch() {
		Start.clickCount = 0;
		// A stored count of 10 makes the next two setups the eleventh and twelfth launches; only
		// the twelfth sets clickCount to 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("BigAd", 0).edit().putLong("launch_count1", 10).commit();
		Robolectric.buildActivity(Start.class).setup();
		assertEquals(0, Start.clickCount);
		Robolectric.buildActivity(Start.class).setup();
		assertEquals(1, Start.clickCount);
	}

	private static ViewGroup backDialogButtons(Start start) {
		assertTrue(start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The buttons sit in the first child of the view given to the dialog.
		return (ViewGroup) Screens.content(dialog).getChildAt(0);
	}

	@Test
	public void backShowsFivePromosAndExit() {
		ViewGroup buttons = backDialogButtons(Screens.start().get());

		// There are seven children: index 0 is not checked as a button, 1 to 5 are the promos and
		// 6 is exit.
		assertEquals(7, buttons.getChildCount());
		for (int i = 1; i < 7; i++) {
			assertTrue(buttons.getChildAt(i) instanceof Button);
		}
		assertEquals("EXIT", ((Button) buttons.getChildAt(6)).getText().toString());
	}

	@Test
	public void eachPromoSendsItsEventAndOpensItsStorePage() {
		Start start = Screens.start().get();
		ViewGroup buttons = backDialogButtons(start);

		for (int i = 1; i <= 5; i++) {
			Button promo = (Button) buttons.getChildAt(i);
			promo.performClick();
			String[] event = Screens.trackerLog().trim().split("\n");
			// Takes the category field of the last logged event; the promo's label must start with
			// it.
			String category = event[event.length - 1].replaceAll(".*category=([^,}]*).*", "$1");
			assertTrue(category, promo.getText().toString().startsWith(category));
			Intent store = shadowOf(start).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			// The promos open store pages through https links, not market links.
			assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
		}
	}

	@Test
	public void exitFinishesBothScreensAndClosesTheDialog() {
		ActivityController<Start> controller = Screens.start();
		Start start = controller.get();
		// Opening the wand screen first gives exit a second screen to finish.
		MainWand wand = Screens.wand(start).get();
		ViewGroup buttons = backDialogButtons(start);
		Dialog dialog = ShadowDialog.getLatestDialog();

		buttons.getChildAt(6).performClick();

		assertTrue(Screens.trackerLog().contains("category=Exit"));
		assertTrue(wand.isFinishing());
		assertTrue(start.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitBeforeTheWandScreenFinishesStartOnly() {
		Start start = Screens.start().get();
		backDialogButtons(start).getChildAt(6).performClick();
		// With no wand screen opened, exit still finishes Start and throws nothing.
		assertTrue(start.isFinishing());
	}
}

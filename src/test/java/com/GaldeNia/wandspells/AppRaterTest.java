/*
 * Robolectric tests of the rate prompt that opens with the wand screen. Each test seeds the
 * "apprater" launch count so that the next opening of the screen is a chosen launch. It then
 * presses the dialog's buttons by child position (1 rate, 2 remind later, 3 no) and checks the
 * store intent, the tracker event, the saved flag and whether the dialog still shows.
 */
package com.GaldeNia.wandspells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	/**
	 * These are the preferences the rater reads, so a test can seed and inspect launch_count and
	 * dontshowagain.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

	private Dialog openWandOnLaunch(long launch) {
		// Stores one less than the wanted launch because opening the screen adds one; e.g. 5
		// stores 4.
		prefs.edit().putLong("launch_count", launch - 1).commit();
		Screens.wand();
		// This is null when no dialog has been shown in the test.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void rateOpensTheStoreSendsTheEventAndStopsAsking() {
		Dialog dialog = openWandOnLaunch(5);
		assertTrue(dialog.isShowing());

		Screens.content(dialog).getChildAt(1).performClick();

		assertTrue(shadowOf(MainWand.currentActivity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
		assertTrue(Screens.trackerLog().contains("category=Rate prompt"));
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateWithNoStoreAppStillClosesAndStopsAsking() {
		Dialog dialog = openWandOnLaunch(5);
		// Makes startActivity throw for intents that no activity resolves, as on a phone with no
		// store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		Screens.content(dialog).getChildAt(1).performClick();

		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void promptsFromTheFifthLaunchAndAgainAfterRemindLater() {
		// On the fourth launch no dialog is shown at all.
		assertNull(openWandOnLaunch(4));

		Dialog fifth = openWandOnLaunch(5);
		Screens.content(fifth).getChildAt(2).performClick();
		assertFalse(fifth.isShowing());
		assertFalse(prefs.getBoolean("dontshowagain", false));

		// Remind later keeps the count going, so the sixth launch prompts again.
		Screens.wand();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(6, prefs.getLong("launch_count", 0));
	}

	@Test
	public void noStopsTheAskingAndTheCounting() {
		Dialog dialog = openWandOnLaunch(5);
		Screens.content(dialog).getChildAt(3).performClick();
		assertFalse(dialog.isShowing());

		Screens.wand();

		// The latest dialog is still the old one, so the next opening showed none, and the count
		// stayed at 5.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals(5, prefs.getLong("launch_count", 0));
	}
}

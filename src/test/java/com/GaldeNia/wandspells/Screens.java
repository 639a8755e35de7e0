package com.GaldeNia.wandspells;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

// Opens the screens as the app joins them: Start, then MainWand from the intent that Start sends.
final class Screens {

	static ActivityController<Start> start() {
		// Every sound lasts 16 s: the duel music ends after the 15 s cooldown, and no looping track
		// restarts within a test (Robolectric's looping player doubles its work on each loop).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(16000, 0));
		// The app's static fields outlive a test.
		MainWand.ambientPlayer = null;
		MainWand.initialized = 0;
		Start.clickCount = 0;
		// setup runs create, start, resume and makes the activity visible.
		return Robolectric.buildActivity(Start.class).setup();
	}

	static ActivityController<MainWand> wand(Start start) {
		// The click records Start's intent; the next started activity is that intent.
		start.findViewById(R.id.startButton).performClick();
		return Robolectric.buildActivity(MainWand.class, shadowOf(start).getNextStartedActivity()).setup();
	}

	static MainWand wand() {
		return wand(start().get()).get();
	}

	/** The view a dialog was given with setContentView. */
	static ViewGroup content(Dialog dialog) {
		return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String trackerLog() {
		StringBuilder log = new StringBuilder();
		// Entries come in log order, one per line, so tests can match a substring or the last
		// line.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}
}

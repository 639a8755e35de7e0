package com.GaldeNia.wandspells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

// Starts the app as a phone's launcher does: the launcher activity comes from the manifest.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheWandScreen() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		MainWand.ambientPlayer = null;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

		start.findViewById(R.id.startButton).performClick();

		Intent opened = shadowOf(start).getNextStartedActivity();
		assertEquals(MainWand.class.getName(), opened.getComponent().getClassName());
		Robolectric.buildActivity(MainWand.class, opened).setup();
		// Only onResume picks the ambient track.
		assertNotNull(MainWand.ambientPlayer);
	}
}

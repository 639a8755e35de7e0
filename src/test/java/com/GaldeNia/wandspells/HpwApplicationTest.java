/*
 * Checks that HpwApplication keeps one Tracker per TrackerType and returns the same object on each
 * call. It also checks that each tracker sends its hits under its own id. The hits are read back
 * from the "Tracker" log lines that Screens.trackerLog joins.
 */
package com.GaldeNia.wandspells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HpwApplicationTest {

	@Test
	public void oneTrackerPerTypeWithItsOwnId() {
		HpwApplication application = (HpwApplication) RuntimeEnvironment.getApplication();
		Tracker app = application.getTracker(TrackerType.APP_TRACKER);
		Tracker global = application.getTracker(TrackerType.GLOBAL_TRACKER);
		Tracker ecommerce = application.getTracker(TrackerType.ECOMMERCE_TRACKER);
		assertSame(app, application.getTracker(TrackerType.APP_TRACKER));
		assertNotSame(app, global);
		assertNotSame(app, ecommerce);

		app.send(new HitBuilders.ScreenViewBuilder().build());
		global.send(new HitBuilders.ScreenViewBuilder().build());
		ecommerce.send(new HitBuilders.ScreenViewBuilder().build());

		// There is one line per hit, in send order: the tracker's id, the screen name (none was
		// set here), then the hit's fields.
		assertEquals("UA-XXXXXXXX-X screen=null {type=screenview}\n"
				+ "UA-XXXXXXXX-2 screen=null {type=screenview}\n"
				+ "UA-XXXXXXXX-3 screen=null {type=screenview}\n", Screens.trackerLog());
	}
}

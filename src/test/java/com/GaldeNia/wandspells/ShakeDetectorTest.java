package com.GaldeNia.wandspells;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

// Instrumented, so that ShakeDetector's System.currentTimeMillis() reads Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.GaldeNia.wandspells")
public class ShakeDetectorTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh detector and count.
	 */
	private final ShakeDetector detector = new ShakeDetector();
	private int shakes;

	/** After the given pause, a reading whose three axes sum to the given value. */
	private void reading(long afterMillis, float sum) {
		// Advancing the looper moves the clock the detector reads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
		detector.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {sum, 0, 0}).build());
	}

	@Test
	public void threeJoltsEachWithin200msMakeAShake() {
		detector.setListener(() -> shakes++);
		reading(0, 20);
		// Gaps of 199 ms stay within the 200 ms limit.
		reading(199, 0);
		reading(199, 20);
		// The third jolt fires the listener once.
		assertEquals(1, shakes);
	}

	@Test
	public void smallChangesDoNotCountAndAGapStartsAgain() {
		detector.setListener(() -> shakes++);
		reading(0, 20);
		// A change of 10 or less is no jolt.
		reading(50, 10);
		reading(50, 0);
		// 200 ms after the last jolt: the burst is dropped, this reading with it.
		reading(200, 20);
		reading(10, 20);
		reading(10, 0);
		assertEquals(0, shakes);
		reading(10, 20);
		assertEquals(1, shakes);
	}
}

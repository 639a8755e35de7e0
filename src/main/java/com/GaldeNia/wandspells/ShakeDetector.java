/*
 * Turns sensor events into shake callbacks: each event sums its first three values and compares
 * that with the sum last stored, and a change above joltThreshold is a jolt. Jolts under 200 ms
 * apart raise a count; when the third lands within 400 ms of the first, the listener's onShake
 * runs and the state is cleared, while a slower jolt just clears it. A listener must be set before
 * any shake is found.
 */
package com.GaldeNia.wandspells;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {
    private ShakeListener shakeListener;
    private long firstShakeTime = 0;
    private int shakeCount = 0;
    private long lastEventTime;
    private float lastX = 0.0f, lastY = 0.0f, lastZ = 0.0f;
    private float joltThreshold = 10.0f;  // Minimum change of the summed axes that counts as a jolt.
    
    private void resetState() {
        firstShakeTime = 0;
        shakeCount = 0;
        lastEventTime = 0;
        lastX = 0.0f;
        lastY = 0.0f;
        lastZ = 0.0f;
    }

    public void setListener(ShakeListener listener) {
        this.shakeListener = listener;
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];

        float diffSum = x + y + z - lastX - lastY - lastZ;
        if (Math.abs(diffSum) > joltThreshold) {
            long currentTime = System.currentTimeMillis();
            // The first jolt sets both times to now, so its timeDiff is 0 and it counts as 1.
            if (firstShakeTime == 0) {
                firstShakeTime = currentTime;
                lastEventTime = firstShakeTime;
            }
            long timeDiff = currentTime - lastEventTime;
            if (timeDiff < 200) {  // Jolts must follow each other within 200 ms; three within 400 ms make a shake.
                lastEventTime = currentTime;
                shakeCount++;
                lastX = x;
                lastY = y;
                lastZ = z;
                if (shakeCount >= 3 && (currentTime - firstShakeTime < 400)) {
                    shakeListener.onShake();
                    resetState();
                }
            } else {
                resetState();
            }
        }
    }
}

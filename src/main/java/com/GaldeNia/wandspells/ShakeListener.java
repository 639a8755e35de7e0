/*
 * Callback that ShakeDetector calls once for each detected shake.
 */
package com.GaldeNia.wandspells;

public interface ShakeListener {
    public void onShake();
}

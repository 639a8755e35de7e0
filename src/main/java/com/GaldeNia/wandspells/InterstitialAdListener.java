package com.GaldeNia.wandspells;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps an interstitial ready: each close requests the next one.
 */
class InterstitialAdListener extends AdListener {
	
	final MainWand wand;
	
	InterstitialAdListener(MainWand wand) {
		this.wand = wand;
	}
	
	/**
	 * Loads the next interstitial once the shown one closes.
	 */
	@Override
	public void onAdClosed() {
		wand.loadAd();
	}

}

// Stand-in for Google Play services' AdListener: the callback InterstitialAd calls when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}

// Stand-in for Google Play services' AdSize: only the two sizes the app names.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize e = new AdSize();
	public static final AdSize g = new AdSize();

	private AdSize() {
	}
}

// Stand-in for Google Play services' screen-view hit builder, under the short name the app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class l {

	/**
	 * Builds a screen-view hit.
	 */
	public Map<String, String> a() {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("type", "screenview");
		return hit;
	}
}

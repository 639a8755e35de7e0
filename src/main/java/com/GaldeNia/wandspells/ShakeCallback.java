package com.GaldeNia.wandspells;

class ShakeCallback implements ShakeListener {
	
	final MainWand wand;
	
	ShakeCallback(MainWand wand) {
		this.wand = wand;
	}
	
	/**
	 * A shake casts as a tap on the wand does, unless casting is blocked.
	 */
	public void onShake() {
		// A nonzero castState, as Lumos and a duel set, drops the shake.
		if (wand.castState == 0) {
			wand.onClick(wand.wandImage);
		}
	}

}

package com.GaldeNia.wandspells;

// Fades the effect frame out once the cast animation has run.
class SparkThread extends Thread {

	final MainWand wand;
	
	SparkThread(MainWand wand) {
		this.wand = wand;
	}
	
	public void run() {
		try {
			sleep(wand.castAnim.getDuration());
		} catch (InterruptedException e) {
			return;
		}
		// Views may only be touched on the UI thread, hence runOnUiThread.
		wand.runOnUiThread(new Runnable() {
			public void run() {
				wand.effectImage.startAnimation(wand.fadeAnim);
			}
		});
	}
}

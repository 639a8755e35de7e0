/*
 * Shows MainWand's leftImage and rightImage on every tick and hides both when the countdown ends,
 * so the cast pictures are up only while the timer runs.
 */
package com.GaldeNia.wandspells;

import android.os.CountDownTimer;
import android.view.View;

// This is the countdown timer that flashes the cast pictures.
class FlashTimer extends CountDownTimer {

	final MainWand wand;
	
	FlashTimer(MainWand wand, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wand = wand;
	}
	
	public void onFinish() {
		wand.leftImage.setVisibility(View.INVISIBLE);
		wand.rightImage.setVisibility(View.INVISIBLE);
	}
	
	public void onTick(long millisUntilFinished) {
		wand.leftImage.setVisibility(View.VISIBLE);
		wand.rightImage.setVisibility(View.VISIBLE);
	}
}

/*
 * Drives the cooldown between casts: every tick keeps the effect image shown, blocks clicks on the
 * wand image, sound toggle and light button, sets castState to 1 and shows the stop button;
 * onFinish hides the effect image and stops its animation, unblocks those views, sets castState to
 * 0 and shows the start button.
 */
package com.GaldeNia.wandspells;

import android.os.CountDownTimer;
import android.view.View;

// This is the countdown timer used for cooldown between casts.
class CooldownTimer extends CountDownTimer {

	final MainWand wand;
	
	CooldownTimer(MainWand wand, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wand = wand;
	}
	
	public void onFinish() {
		wand.effectImage.setVisibility(View.INVISIBLE);
		wand.effectImage.clearAnimation();
		wand.wandImage.setClickable(true);
		wand.soundToggle.setClickable(true);
		wand.castState = 0; // Spell is ready to be cast.
		wand.lightButton.setClickable(true);
		wand.startButton.setVisibility(View.VISIBLE);
		wand.stopButton.setVisibility(View.INVISIBLE);
	}
	
	public void onTick(long millisUntilFinished) {
		wand.effectImage.setVisibility(View.VISIBLE);
		wand.wandImage.setClickable(false);
		wand.soundToggle.setClickable(false);
		wand.castState = 1; // Can't cast spell yet.
		wand.lightButton.setClickable(false);
		wand.startButton.setVisibility(View.INVISIBLE);
		wand.stopButton.setVisibility(View.VISIBLE);
	}
}

package com.GaldeNia.wandspells;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class LumosToggleListener implements OnClickListener {
	
	final MainWand wand;
	
	LumosToggleListener(MainWand wand) {
		this.wand = wand;
	}
	
	/**
	 * The soundToggle check state decides whether the light is on or off.
	 */
	public void onClick(View v) {
		// Lumos toggle on.
		if (wand.soundToggle.isChecked()) {
			wand.effectImage.setVisibility(View.VISIBLE);
			// Only the index is changed here, and the effect image is set directly instead of
			// through updateRightWandImage.
			wand.rightIndex = 3 % wand.rightFrames.length;
			wand.effectImage.setImageResource(R.drawable.mainwand_right_lumos);
			Toast.makeText(wand, "Lumos (Toggle button to Off)", Toast.LENGTH_LONG).show(); // Tells the user how to turn the wand light off.
			wand.wandImage.setClickable(false);
			wand.startButton.setClickable(false);
			// Blocks casting while the light is on.
			wand.castState = 1;
			wand.lightButton.setClickable(false);
			wand.leftImage.setImageResource(R.drawable.mainwand_left_lumos);
		
		// Lumos toggle off.
		} else {
			wand.effectImage.setVisibility(View.INVISIBLE);
			// Resets to right frame 0 and redraws it.
			wand.rightIndex = 0 % wand.rightFrames.length;
			wand.updateRightWandImage(wand.rightIndex);
			wand.startButton.setClickable(true);
			wand.wandImage.setClickable(true);
			// Puts back the left cast picture that onCreate sets, in place of the lumos picture.
			wand.leftImage.setImageResource(R.drawable.flash_left);
			wand.castState = 0;
			wand.lightButton.setClickable(true);
		}    	
	}

}

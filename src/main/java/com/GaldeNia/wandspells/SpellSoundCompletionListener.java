/*
 * Releases the player that just finished and stores a newly created duel-sound player in
 * wand.duelSound; create returns null on failure, and that null is stored.
 */
package com.GaldeNia.wandspells;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class SpellSoundCompletionListener implements OnCompletionListener {
    
    final MainWand wand;
    
    SpellSoundCompletionListener(MainWand wand) {
        this.wand = wand;
    }
    
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        wand.duelSound = MediaPlayer.create(wand, R.raw.duel);
    }

}

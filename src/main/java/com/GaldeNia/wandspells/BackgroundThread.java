package com.GaldeNia.wandspells;

import android.media.MediaPlayer;

import java.io.IOException;

// Plays the ambient track that MainWand.onResume picks, looping.
class BackgroundThread extends Thread {

	final MainWand wand;
	
	BackgroundThread(MainWand wand) {
		this.wand = wand;
	}
	
	public void run() {
		// onStart starts this thread before onResume picks the track.
		while (MainWand.ambientPlayer == null) {
			try {
				sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
		// The field is read once, so the same player is prepared and started.
		MediaPlayer player = MainWand.ambientPlayer;
		try {
			// A player that onStop stopped must be prepared again; a prepared or paused one refuses.
			player.prepare();
		} catch (IllegalStateException e) {
		} catch (IOException e) {
			// A track that cannot be read is left unplayed.
			return;
		}
		player.setLooping(true);
		player.start();
	}
}

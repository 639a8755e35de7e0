/*
 * Forwards a click on its button to start.openMainWand, with nothing else done here.
 */
package com.GaldeNia.wandspells;

import android.view.View;
import android.view.View.OnClickListener;

class StartButtonListener implements OnClickListener {
	
	final Start start;
	
	StartButtonListener(Start start) {
		this.start = start;
	}
	
	public void onClick(View v) {
        start.openMainWand();
	}

}

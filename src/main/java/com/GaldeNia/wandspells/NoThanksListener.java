/*
 * Declines the rating prompt: stores "dontshowagain" through the editor when one was given, then
 * dismisses the dialog.
 */
package com.GaldeNia.wandspells;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NoThanksListener implements View.OnClickListener {
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;
	
	NoThanksListener(SharedPreferences.Editor editor, Dialog dialog)
	{
		this.editor = editor;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		 // A null editor still leads to dismissal.
		 if (editor != null) {
	            editor.putBoolean("dontshowagain", true);
	            editor.commit();
	        }
		 dialog.dismiss();
	}
 
}

/*
 * Keeps the game's Context and publishes the most recently built instance in a static field, so
 * code without a reference can reach it.
 */
package com.daldavel.module.mercury;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The module's main class. The game creates it with its Context before it shows a popup.
 */
public class Mercury {

	public static Mercury instance = null;
	private Context context = null;
	
	public Mercury(Context _context) {
		context = _context;
		instance = this;
	}
	
	/**
	 * True on a screen of size class large or xlarge.
	 */
	public boolean isTablet() {
		// The mask keeps only the size bits of screenLayout; size constants rise from small to
		// xlarge, so one comparison covers both large and xlarge.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}

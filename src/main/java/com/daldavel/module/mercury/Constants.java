/*
 * Holds the Mercury module's log tag, its version numbers joined into one string by VersionEx, and
 * the Android permissions it lists.
 */
package com.daldavel.module.mercury;

import com.daldavel.module.util.VersionEx;

public interface Constants {
	String TAG = "Mercury";
	
	int VERSION_MAJOR = 2;
	int VERSION_MINOR = 10;
	int VERSION_BUILD = 7;
	int REVISION      = 0;
	String VERSION_STATUS = null;
	String Version = new VersionEx(VERSION_MAJOR, VERSION_MINOR, VERSION_BUILD, VERSION_STATUS, REVISION).toString();
	
	String [] PERMISSION = new String [] { 
		"android.permission.INTERNET" };
}

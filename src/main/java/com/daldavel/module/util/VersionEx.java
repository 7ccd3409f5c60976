/*
 * Formats the version once, at construction, into the string that toString returns. The revision
 * prints last, though it is passed after the status.
 */
package com.daldavel.module.util;

/**
 * A version number, read as major.minor.build.revision, then a space and the status when there is one.
 */
public class VersionEx {
	private String version = null;
	
	public VersionEx(int _major, int _minor, int _build, String _status, int _revision) {
		version = _major + "." + _minor + "." + _build + "." + _revision;
		// With a null status no space is added, so (1, 2, 3, null, 4) gives 1.2.3.4.
		if (_status != null) { version += " " + _status; }
	}
	
	@Override
	public String toString() {
		return version;
	}
}

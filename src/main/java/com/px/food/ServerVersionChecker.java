/*
 * Compares a shared static version string against integer thresholds by deleting its dots and
 * parsing the remaining digits as one int.
 */
package com.px.food;

public class ServerVersionChecker {
	
	public static String version;
	
	public static boolean isServerVersionBigThan236() {
		return isVersionGraterOrEqual(23600);
	}
	
	public static boolean isVersionGraterOrEqual(int ver) {
		// An unset or empty version makes both comparisons return false, so neither check passes.
		if(version == null || version.length() == 0) return false;
		// Dots are simply removed, so "2.3.6.0.0" gives 23600 but "2.3.6" gives only 236. The
		// version and the threshold need the same digit count. A non-digit part makes parseInt
		// throw NumberFormatException.
		int v = Integer.parseInt(version.replace(".", ""));
		return v >= ver;
	}
	   
	public static boolean isVersionSmallerOrEqual(int ver) {
        if(version == null || version.length() == 0) return false;
        int v = Integer.parseInt(version.replace(".", ""));
        return v <= ver;
    }
}

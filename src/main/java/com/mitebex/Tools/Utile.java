/*
 * Static strings for file paths and settings names; the two path fields are mutable.
 */
package com.mitebex.Tools;

public class Utile {	
	public static String FILE_PATH_ROOT = "";
	public static String FILE_PATH_CACHE = "XXSHUO";	
	public static final String SHARED_NAME="XXSHUO";
	public static final String SHARED_FIRST_START="FirstStart";
}

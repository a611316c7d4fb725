/*
 * Holds static state that several classes share. ReadTextFile fills the two link lists from the
 * fetched URLs and MotoRacer reads them. PolicyMain saves and restores isFirst. The STATIC_ URLs
 * are opened as they are written.
 */
package com.solmenix.cartrafficrace;

import java.util.ArrayList;

public class Constant {

	public static  String SPLASH_URL="https://links.example/po/s.txt";
	public static  String EXIT_URL="https://links.example/po/e.txt";

	public static  String STATIC_SPLASH_URL="https://play.google.com/store/apps/details?id=com.example.games.milksimulator";
	public static  String STATIC_EXIT_URL="https://play.google.com/store/apps/details?id=com.example.laser.pointer.brokenscreen.timebomb";
	/**
	 * PolicyMain's button sets this to true and it is saved to preferences, so once it is stored,
	 * PolicyMain goes straight on to MotoRacer.
	 */
	public static boolean isFirst = false;
	/**
	 * Replaced whole on each successful fetch.
	 */
	public static ArrayList<String> Splash_link= new ArrayList<String>();
	/**
	 * Filled from EXIT_URL. getExitURL returns index 0 and getExitStoreURL opens index 1.
	 */
	public static ArrayList<String> Exit_link= new ArrayList<String>();
}

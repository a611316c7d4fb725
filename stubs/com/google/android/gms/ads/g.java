package com.google.android.gms.ads;

/** Stand-in for the ad service's ad size, under the short name the code calls. */
public class g {
	public static final g i = new g();
}

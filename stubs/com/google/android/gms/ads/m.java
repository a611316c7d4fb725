package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's load error, under the short name the code calls: a() code,
 * b() domain, c() message. The interstitial stand-in always loads, so none is made.
 */
public abstract class m {
	public abstract int a();

	public abstract String b();

	public abstract String c();
}

package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's full screen callback, under the short name the code calls:
 * b() dismissed, c(a_2) failed to show, e() shown.
 */
public abstract class l {
	public abstract void b();

	public abstract void c(a_2 adError);

	public abstract void e();
}

package com.google.android.gms.ads.z;

import com.google.android.gms.ads.m;

/**
 * Stand-in for the ad service's interstitial load callback, under the short name the code calls:
 * a(m) failed to load, b(a_2) loaded.
 */
public abstract class b_2 {
	public abstract void a(m adError);

	public abstract void b(a_2 interstitialAd);
}

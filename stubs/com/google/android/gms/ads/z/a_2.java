package com.google.android.gms.ads.z;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

/**
 * Stand-in for the ad service's interstitial, under the short name the code calls. A load always
 * succeeds with a new interstitial; showing it has no ad content, so it reports shown and then
 * dismissed to the kept callback.
 */
public class a_2 {
	private l callback;

	public static void a(Context context, String adUnitId, f adRequest, b_2 loadCallback) {
		loadCallback.b(new a_2());
	}

	public void b(l callback) {
		this.callback = callback;
	}

	public void d(Activity activity) {
		callback.e();
		callback.b();
	}
}

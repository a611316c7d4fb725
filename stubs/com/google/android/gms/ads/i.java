package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, under the short name the code calls: a plain View.
 * a(), b(f), c() and d() stand for destroy, load, pause and resume, and do nothing here.
 */
public class i extends View {
	public i(Context context) {
		super(context);
	}

	public void setAdSize(g adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void a() {
	}

	public void b(f adRequest) {
	}

	public void c() {
	}

	public void d() {
	}
}

package com.google.android.gms.ads;

/** Stand-in for the ad service's load error, under the short name the code calls. */
public class m extends a_2 {
	public m(int code, String domain, String message) {
		super(code, domain, message);
	}
}

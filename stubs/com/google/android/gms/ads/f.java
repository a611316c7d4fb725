package com.google.android.gms.ads;

/** Stand-in for the ad service's ad request, under the short name the code calls. */
public class f {

	/** Stand-in for the request builder. */
	public static class a_2 {
		public f c() {
			return new f();
		}
	}
}

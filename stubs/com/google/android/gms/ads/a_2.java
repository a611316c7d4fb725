package com.google.android.gms.ads;

/** Stand-in for the ad service's error, under the short name the code calls. */
public class a_2 {
}

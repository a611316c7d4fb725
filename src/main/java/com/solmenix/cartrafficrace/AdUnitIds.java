/*
 * Holds the banner and interstitial ad unit IDs that MotoRacer passes with its ad requests.
 */
package com.solmenix.cartrafficrace;

public class AdUnitIds {
    public static final String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String MY_AD_UNIT_ID_INT = "YOUR_INTERSTITIAL_AD_UNIT_ID";

}

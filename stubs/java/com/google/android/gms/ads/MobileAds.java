/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves (see README, "Stand-ins"): only what
 * the app calls; no ad is ever filled.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Ignores both arguments; does nothing.
     */
    public static void initialize(Context context, String appId) {
    }
}

/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves (see README, "Stand-ins"): only what
 * the app calls; no ad is ever filled.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so show() shows nothing and no listener is ever called. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Fetches nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}

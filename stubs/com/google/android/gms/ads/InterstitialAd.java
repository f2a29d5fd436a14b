// Stand-in for the Google Mobile Ads SDK, which is an ad service and not served here: no network.
package com.google.android.gms.ads;

import android.content.Context;

/** Loads nothing: isLoaded() stays false and the listener is never called. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

// Stand-in for the Google Mobile Ads SDK, which is an ad service and not served here: no network.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Never called by the stand-in: no ad is ever served. */
    public void onAdLoaded() {
    }
}

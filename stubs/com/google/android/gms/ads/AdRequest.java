// Stand-in for the Google Mobile Ads SDK, which is an ad service and not served here: no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

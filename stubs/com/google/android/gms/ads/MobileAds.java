// Stand-in for the Google Mobile Ads SDK, which is an ad service and not served here: no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: the stand-in reaches no ad network. */
    public static void initialize(Context context, String applicationCode) {
    }
}

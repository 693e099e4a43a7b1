// Stand-in for the Audience Network ad SDK, which no reachable registry serves; no ad network answers here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}

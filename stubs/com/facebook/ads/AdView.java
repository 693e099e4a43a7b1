// Stand-in for the Audience Network ad SDK, which no reachable registry serves; no ad network answers here.
// The banner keeps its height as a grey strip and loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Requests nothing, unlike the SDK's loadAd; the strip stays grey.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}

// Stand-in for the Audience Network ad SDK, which no reachable registry serves; no ad network answers here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A grey box only; the SDK's view shows ad media.
        setBackgroundColor(Color.LTGRAY);
    }
}

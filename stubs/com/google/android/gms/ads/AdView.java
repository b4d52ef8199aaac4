// Stand-in for Google Mobile Ads' banner view (an ad service: not rebuilt here): a plain grey
// placeholder of the size that the layout gives it; loadAd is accepted.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
    }
}

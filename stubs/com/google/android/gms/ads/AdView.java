/*
 * Stand-in for Google Mobile Ads' banner AdView: a plain View that a layout can hold. It loads
 * no ad, since no ad server can be reached here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No ad server can be reached, so the banner stays empty.
    }
}

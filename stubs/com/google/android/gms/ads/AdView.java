// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a plain 50dp "Ad" banner inflated from a layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.almeto.adstub.AdBanner;

public class AdView extends AdBanner {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores request; loads nothing.
     */
    public void loadAd(AdRequest request) {
    }
}

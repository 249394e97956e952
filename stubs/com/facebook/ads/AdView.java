// Stand-in for the Audience Network SDK (com.facebook.ads): a plain 50dp "Ad" banner whose load always succeeds.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.almeto.adstub.AdBanner;

public class AdView extends AdBanner implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds; the real SDK may report onError.
     */
    public void loadAd() {
        main.post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }
}

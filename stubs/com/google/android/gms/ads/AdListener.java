// Stand-in for Google Mobile Ads (com.google.android.gms.ads): ad callbacks with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}

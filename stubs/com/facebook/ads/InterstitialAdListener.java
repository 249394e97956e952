// Stand-in for the Audience Network SDK (com.facebook.ads): AdListener plus full-screen display callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

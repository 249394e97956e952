/*
 * Loads a full-screen ad and shows it as soon as it loads, unless the "removed" value in the
 * "baby" preferences is "yes". Loads, errors and clicks are counted through SharedPrefsHelper.
 * showAd applies the preference check; prepareAd loads without it.
 */
package com.almeto.baby;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FBAd {
    /**
     * Replaced on every prepareAd call, so only the latest request is held.
     */
    private InterstitialAd interstitialAd;
    private final String TAG = "msg";
    private Context context;

    public FBAd(Context cntx) {
        context = cntx;
    }

    public void showAd() {
        // Same preference the list adapter reads: a null value or anything but "yes" means ads are
        // shown.
        SharedPreferences sp = context.getSharedPreferences("baby", Context.MODE_PRIVATE);
        String restoredText = sp.getString("removed", null);
        if (restoredText != null) {
            if (!restoredText.equals("yes")) {
                prepareAd();
            }
        } else {
            prepareAd();
        }

    }

    public void prepareAd() {
        // A new interstitial is created and loaded on every call; nothing is kept from an earlier
        // one.
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstritial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                SharedPrefsHelper.put("errFbFull", (SharedPrefsHelper.get("errFbFull", 1) + 1));
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Counted only on a successful load, just before the ad is shown.
                int ads = SharedPrefsHelper.get("adsFbFull", 1);
                SharedPrefsHelper.put("adsFbFull", (ads + 1));
                // Show the ad
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
                int ads = SharedPrefsHelper.get("clickedFbFull", 1);
                SharedPrefsHelper.put("clickedFbFull", (ads + 1));
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

    }
}

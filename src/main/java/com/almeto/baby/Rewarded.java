/*
 * Loads a rewarded video ad and shows it as soon as it loads, unless the stored removed preference
 * is yes. If loading fails, it logs the error code and calls FBAd.showAd instead.
 */
package com.almeto.baby;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Rewarded implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;
    private Context context;

    public Rewarded(Context context){
        this.context=context;
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.loadAd(context.getString(R.string.reward),new AdRequest.Builder().build());
        // The listener is set after loadAd is called. Only the loaded and failed callbacks have
        // behavior.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
    }

    public void showRewarded(){
        SharedPreferences prefs = context.getSharedPreferences("baby", Context.MODE_PRIVATE);
        // A missing removed key counts the same as any value other than yes: both load the ad.
        String restoredText = prefs.getString("removed", null);
        if (restoredText != null) {
            if(!restoredText.equals("yes")){
                loadRewardedVideoAd();
            }
        } else {
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if(mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Logs the failure code under the tag vvv before falling back.
        Log.i("vvv",String.valueOf(i));
        FBAd b = new FBAd(context);
        b.showAd();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}

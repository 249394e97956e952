/*
 * Lets the user earn points by watching rewarded video ads, and marks premium names as unlocked
 * once enough points are stored. The point count is kept under points in the shared preferences
 * file baby, and reaching maxReward writes purchased=yes there. show starts a load behind a
 * non-cancelable spinner. The ad callbacks then show the ad, dismiss the spinner, count the reward
 * or report a load failure.
 */
package com.almeto.baby;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class PremiumRewards extends AppCompatActivity implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;

    ProgressDialog progress;
    /**
     * Points needed to unlock; with 3, the third completed reward writes the unlock flag.
     */
    public int maxReward=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_rewards);

        getSupportActionBar().setTitle("Unlock Premium Names");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences prefs = getSharedPreferences("baby", Context.MODE_PRIVATE);
        int points = prefs.getInt("points",0);
        TextView p = (TextView) findViewById(R.id.point);
        p.setText(String.valueOf(points));
        // Rechecks on every launch, so a user already at or above the limit sees the message and
        // the flag is written again.
        if(points>=maxReward){
            TextView msg = (TextView) findViewById(R.id.msg);
            msg.setVisibility(View.VISIBLE);
            msg.setText("Congratulations, you have unlocked premium names.");
            SharedPreferences.Editor editor = getSharedPreferences("baby", Context.MODE_PRIVATE).edit();
            editor.putString("purchased","yes");
            editor.apply();
        }

    }

    /**
     * Takes a View so it can serve as a click handler. Each call fetches the ad instance and sets
     * this activity as the listener before loading.
     */
    public void show(View v){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        progress=new ProgressDialog(this);
        progress.setMessage("Loading .....");
        // Not cancelable, so the spinner stays until the loaded or failed callback dismisses it.
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        mRewardedVideoAd.loadAd(getString(R.string.reward),new AdRequest.Builder().build());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the ad first, then removes the spinner.
        if(mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
            progress.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this,"Watch video till end and you will get 1 point.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(this,"Make sure you watched video till end otherwise you will not get any point.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        SharedPreferences prefs = getSharedPreferences("baby", Context.MODE_PRIVATE);
        // Reads the stored count and adds one. Two earlier rewards become 3 here, which meets
        // maxReward and unlocks.
        int points = prefs.getInt("points",0);
        points++;
        SharedPreferences.Editor editor = getSharedPreferences("baby", Context.MODE_PRIVATE).edit();
        editor.putInt("points",points);
        editor.apply();
        TextView p = (TextView) findViewById(R.id.point);
        p.setText(String.valueOf(points));
        if(points>=maxReward){
            TextView msg = (TextView) findViewById(R.id.msg);
            msg.setVisibility(View.VISIBLE);
            msg.setText("Congratulations, you have unlocked premium names.");
            editor = getSharedPreferences("baby", Context.MODE_PRIVATE).edit();
            editor.putString("purchased","yes");
            editor.apply();
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The spinner must be dismissed here, because on failure no other callback dismisses it.
        progress.dismiss();
        AlertBox a = new AlertBox(this);
        a.showAlert("Opps !!","","Please, check your internet connection.");
    }

    @Override
    public void onRewardedVideoCompleted() {

    }


}

/*
 * Gates navigation to the Shortlisted, Rashi and Shop screens, or a tab switch, behind a rewarded
 * video ad unless the private "baby" preferences hold "removed" equal to "yes". A show method
 * either performs the action at once or fetches the shared ad instance, registers this object as
 * its listener and starts a load behind a spinner. The listener callbacks show the ad once it has
 * loaded and perform the action on reward. If the ad closes without a reward, or fails to load,
 * they show a dialog that retries through showRewardedTabs. The "viewed" flag in SharedPrefsHelper
 * is cleared before each load and set on reward for tabs, and tells the close callback whether the
 * video was watched.
 */
package com.almeto.baby;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.tabs.TabLayout;

public class RewardedAction implements RewardedVideoAdListener {
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Compared by equals against "shortlisted", "rashi", "shop" and "tabs", so it must not be
     * null; any other value still loads the ad but does nothing on reward.
     */
    private String action;
    private Context context;
    /**
     * Set only by showRewardedTabs; the "tabs" branches and both retry dialogs read it, so after
     * showRewarded alone it is null.
     */
    CustomViewPager viewPager;
    TabLayout.Tab tab;
    /**
     * Replaced on every load and dismissed by the loaded or failed callback.
     */
    ProgressDialog progress;
    public RewardedAction(Context context, String action) {
        // The ad field stays null until a show method fetches the shared instance.
        // loadRewardedVideoAd, the listener callbacks and showRewardedTabs' own ad path all
        // dereference it. None of them may run before showRewarded or showRewardedTabs has taken
        // the ad branch.
        this.context=context;
        this.action=action;
    }

    /**
     * Clearing "viewed" first makes a close that comes before onRewarded count as an unfinished
     * watch. The spinner cannot be cancelled, so it stays until a callback dismisses it.
     */
    private void loadRewardedVideoAd() {
        SharedPrefsHelper.put("viewed",false);
        progress = new ProgressDialog(context);
        progress.setMessage("Loading .....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(false);
        progress.show();

        // The ad unit id comes from the reward string resource, and the outcome arrives
        // asynchronously through this object's listener methods.
        mRewardedVideoAd.loadAd(context.getString(R.string.reward),
                new AdRequest.Builder().build());
    }
    /**
     * Only the exact stored value "yes" skips the ad and starts the matching activity; null or any
     * other value takes the ad path. "tabs" is not handled here, so "tabs" with "yes" does
     * nothing.
     */
    public void showRewarded(){
        SharedPreferences shared = context.getSharedPreferences("baby", Context.MODE_PRIVATE);
        String restoredText = shared.getString("removed", null);
        if(restoredText !=null){
            if(restoredText.equals("yes")) {
                if (action.equals("shortlisted")) {
                    Intent i = new Intent(context.getApplicationContext(), Shortlisted.class);
                    context.startActivity(i);
                }
                if (action.equals("rashi")) {
                    Intent i = new Intent(context.getApplicationContext(), Rashi.class);
                    context.startActivity(i);
                }
                if (action.equals("shop")) {
                    Intent i = new Intent(context.getApplicationContext(), Shop.class);
                    context.startActivity(i);
                }

            }else{
                // The listener is set before the load starts so that the loaded and failed
                // callbacks reach this object.
                mRewardedVideoAd= MobileAds.getRewardedVideoAdInstance(context);
                mRewardedVideoAd.setRewardedVideoAdListener(this);
                loadRewardedVideoAd();
            }}
        else{
            mRewardedVideoAd= MobileAds.getRewardedVideoAdInstance(context);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
        }
    }
    /**
     * Stores the pager and tab before anything else because the callbacks and dialogs need them
     * later; both dialogs call this method to retry, re-running the whole check. With "yes" and
     * action "tabs" it selects the tab's position directly.
     */
    public void showRewardedTabs(CustomViewPager vp,TabLayout.Tab t){
        viewPager=vp;
        tab=t;
        SharedPreferences shared =context.getSharedPreferences("baby", Context.MODE_PRIVATE);
        String restoredText = shared.getString("removed", null);
        if(restoredText !=null){
            if(restoredText.equals("yes")) {
                if (action.equals("shortlisted")) {
                    Intent i = new Intent(context.getApplicationContext(), Shortlisted.class);
                    context.startActivity(i);
                }
                if (action.equals("rashi")) {
                    Intent i = new Intent(context.getApplicationContext(), Rashi.class);
                    context.startActivity(i);
                }
                if (action.equals("shop")) {
                    Intent i = new Intent(context.getApplicationContext(), Shop.class);
                    context.startActivity(i);
                }
                if(action.equals("tabs")){
                    viewPager.setCurrentItem(tab.getPosition());
                }

            }else{
                mRewardedVideoAd= MobileAds.getRewardedVideoAdInstance(context);
                mRewardedVideoAd.setRewardedVideoAdListener(this);
                loadRewardedVideoAd();
            }}
        else{
            mRewardedVideoAd= MobileAds.getRewardedVideoAdInstance(context);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("vvv","loaded");
        // The ad is shown and the spinner dismissed only when isLoaded reports true.
        if(mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
            progress.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("vvv","open");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i("vvv","start");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i("vvv","close");
        // Only "tabs" reacts to a close. If "viewed" is still false, meaning onRewarded has not
        // run since the last load, a non-cancelable dialog offers another try through
        // showRewardedTabs.
        if(action.equals("tabs")) {
            if(!SharedPrefsHelper.get("viewed",false)){
                AlertDialog.Builder builder;
                // Uses the Material light alert theme on API 21 and up, and the default dialog
                // theme below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(context);
                }
                builder.setTitle("Opps !!!")
                        .setMessage("Please, watch video till end.")
                        .setPositiveButton("Watch", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showRewardedTabs(viewPager, tab);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

        }


    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.i("vvv","done");

        if (action.equals("shortlisted")) {
            Intent i = new Intent(context.getApplicationContext(), Shortlisted.class);
            context.startActivity(i);
        }
        if (action.equals("rashi")) {
            Intent i = new Intent(context.getApplicationContext(), Rashi.class);
            context.startActivity(i);
        }
        if (action.equals("shop")) {
            Intent i = new Intent(context.getApplicationContext(), Shop.class);
            context.startActivity(i);
        }
        // "viewed" is set before the pager moves, so a later close sees the reward and skips the
        // retry dialog.
        if(action.equals("tabs")){

            SharedPrefsHelper.put("viewed",true);
            viewPager.setCurrentItem(tab.getPosition());
        }


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("vvv","left");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.i("vvv","fail"+i);
        // The spinner must go before the alert, or it would keep covering the screen.
        progress.dismiss();

        // The counter defaults to 1 before the increment. The first failure reads 1 and stores 2,
        // and the next stores 3.
        SharedPrefsHelper.put("rewardFail",SharedPrefsHelper.get("rewardFail",1)+1);

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle("Opps !!!")
                .setMessage("Please, start your internet and watch reward video ad. To use app without watching ads. You can purchase ads free version.")
                .setPositiveButton("Watch", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries with whatever pager and tab are stored, null if only
                        // showRewarded ran, for every action.
                        showRewardedTabs(viewPager,tab);
                    }
                })
                .setCancelable(false)
                .show();

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}

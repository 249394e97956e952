/*
 * Shows 26 pager pages from PageAdapter under one tab per letter, with the list kind taken from
 * the launching intent. The pager ignores swipes and no page listener feeds the tabs, so only a
 * tab tap moves it, through RewardedAction. The menu either stores a gender code in the "baby"
 * preferences and rebuilds the pages, or opens the premium, shortlist, rashi and shop screens, the
 * last three through RewardedAction. An opening rewarded video is played on a first creation only.
 */
package com.almeto.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * The launcher: A to Z tabs over the name lists. The "msg" extra picks free ("free", the default)
 * or premium names. A tab tap goes through RewardedAction, which moves the pager.
 */
public class MainActivity extends AppCompatActivity {

    CustomViewPager viewPager;
    String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        msg = getIntent().getStringExtra("msg");
        if (msg == null) {
            msg = "free";
        }
        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Adds tabs 'A' to 'Z', 26 in all, so tab positions 0 to 25 line up with the 26 pages that
        // showNames asks PageAdapter for.
        for (char c = 'A'; c <= 'Z'; c++) {
            tabLayout.addTab(tabLayout.newTab().setText(String.valueOf(c)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tap makes its own RewardedAction and does not move the pager here; the
                // action gets the pager and tab and sets the item itself.
                new RewardedAction(MainActivity.this, "tabs").showRewardedTabs(viewPager, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showNames();
        // savedInstanceState is null only on a first creation, so a recreation such as a rotation
        // does not play the opening video again.
        if (savedInstanceState == null) {
            new Rewarded(this).showRewarded();
        }
    }

    /**
     * A new adapter builds the tabs again, so they read the saved gender anew.
     */
    private void showNames() {
        // setAdapter puts the pager back at page 0, so the shown page is read first and restored
        // after; page 3, D, stays on screen after a gender change.
        int current = viewPager.getCurrentItem();
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), 26, this, msg));
        viewPager.setCurrentItem(current);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.all || id == R.id.boy || id == R.id.girl || id == R.id.unisex) {
            // Stored codes: boy 1, girl 2, unisex 3, and "all" 0, which keeps every gender when
            // getDataByFirst filters.
            int gender = id == R.id.boy ? 1 : id == R.id.girl ? 2 : id == R.id.unisex ? 3 : 0;
            getSharedPreferences("baby", Context.MODE_PRIVATE).edit().putInt("gender", gender).apply();
            showNames();
        } else if (id == R.id.premium) {
            String purchased = getSharedPreferences("baby", Context.MODE_PRIVATE).getString("purchased", null);
            // Only the exact string "yes" counts as bought; null or any other value opens
            // PremiumRewards. When bought, a second MainActivity opens on top with msg "premium".
            if ("yes".equals(purchased)) {
                startActivity(new Intent(this, MainActivity.class).putExtra("msg", "premium"));
            } else {
                startActivity(new Intent(this, PremiumRewards.class));
            }
        } else if (id == R.id.unlock) {
            startActivity(new Intent(this, PremiumRewards.class));
        } else if (id == R.id.shortlisted) {
            new RewardedAction(this, "shortlisted").showRewarded();
        } else if (id == R.id.rashi) {
            new RewardedAction(this, "rashi").showRewarded();
        } else if (id == R.id.shop) {
            new RewardedAction(this, "shop").showRewarded();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}

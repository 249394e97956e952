/*
 * Shows a two-page pager from pageAdapterRashi under English and Hindi tabs, with an up arrow that
 * closes the screen.
 */
package com.almeto.baby;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Two tabs over pageAdapterRashi: the rashis in English and in Hindi.
 */
public class Rashi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rashi);
        getSupportActionBar().setTitle("Rashi");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("English"));
        tabLayout.addTab(tabLayout.newTab().setText("Hindi"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The page count 2 must match the two tabs added above. The two listeners below keep tab
        // and page in step both ways, so here a tab tap moves the pager directly.
        viewPager.setAdapter(new pageAdapterRashi(getSupportFragmentManager(), 2, this));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish returns to the screen underneath; returning true marks the up press as handled.
        finish();
        return true;
    }
}

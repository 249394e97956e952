/*
 * Supplies pager pages, each a new RashiFragment whose "lang" argument equals its position, 0 or
 * 1. getCount reports the tab count passed to the constructor.
 */
package com.almeto.baby;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class pageAdapterRashi extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    Context context;
    public pageAdapterRashi(FragmentManager fm, int NumOfTabs, Context context) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.context=context;

    }

    @Override
    public Fragment getItem(int position) {
        RashiFragment myObj=null;
        Bundle bundle=new Bundle();
        // Positions above 1 fall through and return null, so the count passed in should not exceed
        // 2.
        switch (position) {
            case 0:
               bundle.putInt("lang",0);
                 myObj = new RashiFragment();
                 myObj.setArguments(bundle);
                return myObj;

            case 1:
                bundle.putInt("lang",1);
                myObj = new RashiFragment();
                myObj.setArguments(bundle);
                return myObj;

            default:
                break;
        }
        return myObj;
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

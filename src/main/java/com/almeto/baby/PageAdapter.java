/*
 * Builds one NameList page per pager position. The fragment's arguments carry the position, the
 * stored religion and country indexes, and the msg given at construction. getCount reports the tab
 * count fixed at construction.
 */
package com.almeto.baby;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PageAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    Context context;
    String msg;

    public PageAdapter(FragmentManager fm, int NumOfTabs, Context context, String msg) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.context=context;
        this.msg=msg;
    }

    @Override
    public Fragment getItem(int position) {
        // Every even position after 0, such as 2, 4 and 6, calls FBAd.showAd each time a page is
        // created there.
        if(position!=0 && position%2==0){
            FBAd b = new FBAd(context);
            b.showAd();
        }
        SharedPreferences prefs = context.getSharedPreferences("baby", Context.MODE_PRIVATE);
        int religion = prefs.getInt("indexReligion",0);
        // Country defaults to 1, while religion defaults to 0.
        int country = prefs.getInt("indexCountry",1);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("religion",religion);
        bundle.putInt("country",country);
        bundle.putString("msg",msg);
        NameList myObj = new NameList();
        myObj.setArguments(bundle);
        return myObj;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

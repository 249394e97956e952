/*
 * Lists the rows of the Rashi table in one of two languages and loads a banner ad. Each row
 * becomes a Rashi_Schema handed to AdapterRashi. The lang argument picks which pair of columns
 * supplies the two text fields.
 */
package com.almeto.baby;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class RashiFragment extends Fragment {

    View view;
    RecyclerView rv;
    MyDatabase myDb;

    ArrayList<Rashi_Schema> arr = new ArrayList<>();

    Rashi_Schema rashi_list;

    int lang=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_rashi, container, false);
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A local helper shadows the myDb field. It is closed once the rows are read, since the
        // list keeps only the copied values.
        MyDatabase myDb = new MyDatabase(getActivity());
        Cursor rashis = myDb.getRashi();
        if (getArguments() != null) {
            lang= getArguments().getInt("lang");
        }
        if(rashis.moveToFirst())
        {
            do
            {
                Rashi_Schema temp;
                // lang 0 reads columns 1 and 2, and any other value reads columns 3 and 4. The
                // icon name always comes from column 1, so both languages share it; for example, a
                // column 1 value Leo gives ic_leo.
                if(lang==0) {
                    temp= new Rashi_Schema(rashis.getString(1),rashis.getString(2),"ic_"+rashis.getString(1).toLowerCase());
                }
                else{
                    temp= new Rashi_Schema(rashis.getString(3),rashis.getString(4),"ic_"+rashis.getString(1).toLowerCase());
                }
                arr.add(temp);
            }
            while(rashis.moveToNext());

        }
        rashis.close();
        myDb.close();
        try {
            rv = view.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(new AdapterRashi(arr,getActivity()));
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

}

/*
 * Shows the names starting with one letter for a pager page, narrowed to one religion, with a
 * search box that narrows the list further. onCreateView loads the letter's names from MyDatabase
 * into arr and wires up the search box and the religion picker. It then calls filterReligion,
 * which keeps the rows whose religion contains the chosen label in filtered and rebuilds both the
 * list and the autocomplete suggestions. filter searches only inside filtered, so a search always
 * works on the current religion's names. The chosen religion index is stored in the shared
 * preferences file baby under indexReligion, and both the picker and filterReligion read it from
 * there.
 */
package com.almeto.baby;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class NameList extends Fragment {


    View view;
    RecyclerView rv;
    MyDatabase myDb;
    Name_Schema name_list;

    /**
     * arr holds every name loaded for this letter, gender and free flag. filtered points at arr or
     * at the last non-empty religion subset.
     */
    ArrayList<Name_Schema> arr = new ArrayList<>();
    ArrayList<String> countryList = new ArrayList<>();
    ArrayList<Name_Schema> filtered;
    int position;
    int religionInd;
    int countryInd;
    TextView religionText;
    String msg;
    AutoCompleteTextView editText;
    ArrayAdapter<String> adapter;
    ArrayList<String> array;
    /**
     * The order of these labels is what indexReligion stores, so an index read from preferences or
     * arguments must stay within 0 to 9.
     */
    CharSequence choice[] = new CharSequence[]{"Hindu","Christianity","Greek","Buddhism","Islam","Jainism","Judaism","Shinto","Sikh","Zoroastrianism"};

    /**
     * Matches case-insensitive substrings against filtered. An empty text matches every entry, so
     * clearing the box shows the whole religion subset again. With no match the list is hidden,
     * but its adapter is left as it was.
     */
    private void filter(String text) {
        ArrayList<Name_Schema> temp = new ArrayList();
        for(Name_Schema d: filtered){
            if(d.getName().toLowerCase().contains(text.toLowerCase())){
                temp.add(d);
            }
        }
        if(temp.size()>0){
            rv.setVisibility(View.VISIBLE);
            rv.setAdapter(new AdapterNameList(temp,getActivity()));
        }
        else{
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Matching is a case-insensitive contains on the religion value, so a value that includes the
     * label among other text still matches. When nothing matches, the list is hidden, and filtered
     * and the suggestions keep their previous contents.
     */
    private void filterReligion(){
        SharedPreferences prefs = getActivity().getSharedPreferences("baby", Context.MODE_PRIVATE);
        int index = prefs.getInt("indexReligion",0);
        ArrayList<Name_Schema> temp = new ArrayList();
        for (Name_Schema d : arr) {
            if (d.getReligion().toLowerCase().contains(choice[index].toString().toLowerCase())) {
                temp.add(d);
            }
        }
        if (temp.size() > 0) {
            filtered = temp;
            array.clear();
            array = new ArrayList<>();
            for (Name_Schema item : filtered) {
                array.add(item.getName());
            }
            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, array);
            editText.setAdapter(adapter);
            rv.setVisibility(View.VISIBLE);
            rv.setAdapter(new AdapterNameList(filtered, getActivity()));
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    public void setReligion(){
        SharedPreferences prefs = getActivity().getSharedPreferences("baby", Context.MODE_PRIVATE);
        int index = prefs.getInt("indexReligion",0);
        ContextThemeWrapper cw = new ContextThemeWrapper( getActivity(), R.style.ThemeOverlay_AppCompat_Light);
        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
        // The current preference index is preselected. Choosing an item stores it before calling
        // filterReligion, because filterReligion reads the index back from preferences rather than
        // taking it as an argument.
        builder.setSingleChoiceItems(choice, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("baby", Context.MODE_PRIVATE).edit();
                editor.putInt("indexReligion",item);
                editor.apply();
                filterReligion();
                religionText.setText(choice[item]);
                dialog.dismiss();}
        }).show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_name_list, container, false);
        religionText = view.findViewById(R.id.religionText);
        myDb = new MyDatabase(getActivity());
        Cursor countries = myDb.getCountry();
        if(countries.moveToFirst()){
            do{
                countryList.add(countries.getString(1));
            }while (countries.moveToNext());

        }
        countries.close();

        // Arguments come from the pager adapter. Without them only position gets a default, 1.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            religionInd= getArguments().getInt("religion");
            countryInd= getArguments().getInt("country");
            msg= getArguments().getString("msg");
            religionText.setText(choice[religionInd]);
        } else {
            position=1;
        }

        editText = view.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // filter your list from your input
                filter(s.toString());
            }
        });



        // Turns the page index into an uppercase letter by adding the code of A: page 0 gives A,
        // page 2 gives C, and the fallback 1 gives B.
        position=position+65;
        String selectedChar =Character.toString((char)position);

        SharedPreferences prefs = getActivity().getSharedPreferences("baby", Context.MODE_PRIVATE);
        // The gender preference, 0 to 3, picks the gender filter in getDataByFirst. It defaults to
        // 0, which applies no gender filter.
        int gender =prefs.getInt("gender",0);
        Cursor data=myDb.getDataByFirst(selectedChar,gender,msg);
        if(data.moveToFirst()) {
            do {
                // Columns 0 to 6 go to the constructor in its own parameter order, so column 4 is
                // taken as origin and column 5 as gender.
                Name_Schema temp = new Name_Schema(data.getString(0), data.getString(1), data.getString(2), data.getString(3), data.getString(4), data.getString(5), data.getInt(6));
                arr.add(temp);

            } while (data.moveToNext());
        }
        data.close();

        try {
            array = new ArrayList<>();
            for(Name_Schema item: arr){
                array.add(item.getName());
            }
            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, array);
            editText.setAdapter(adapter);
            // filtered starts as the full list so that searches work before the religion filter
            // runs at the end of this method.
            filtered=arr;
            rv = view.findViewById(R.id.rv);
            if(filtered.size()>0) {
                rv.setVisibility(View.VISIBLE);
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv.setAdapter(new AdapterNameList(arr, getActivity()));
            }
            else{
                rv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout setReligion = view.findViewById(R.id.setReligion);
        setReligion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReligion();
            }
        });
        // Applies the stored religion right away, so the first list shown is already the religion
        // subset, not all of arr.
        filterReligion();
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Clearing the text fires the watcher, which calls filter with an empty string.
        // filterReligion then reapplies the stored religion, which may have changed while the view
        // was away.
        editText.setText("");
        filterReligion();
        super.onViewStateRestored(savedInstanceState);
    }
}

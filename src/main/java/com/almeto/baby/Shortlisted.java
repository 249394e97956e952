/*
 * Reads every favourite row from MyDatabase.getFav into Name_Schema objects and shows them in a
 * vertical list through AdapterNameList; the up arrow closes the screen.
 */
package com.almeto.baby;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the favourite names (Fav=1), read in NameList's column order.
 */
public class Shortlisted extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortlisted);
        getSupportActionBar().setTitle("Shortlisted Names");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayList<Name_Schema> arr = new ArrayList<>();
        Cursor data = new MyDatabase(this).getFav();
        // moveToFirst is false on an empty result, so having no favourites gives an empty list.
        // Columns 0 to 5 are read as text and column 6 as an int.
        if (data.moveToFirst()) {
            do {
                arr.add(new Name_Schema(data.getString(0), data.getString(1), data.getString(2), data.getString(3), data.getString(4), data.getString(5), data.getInt(6)));
            } while (data.moveToNext());
        }
        // Closed once every row has been copied into arr, since the adapter only needs the list.
        data.close();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new AdapterNameList(arr, this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

/*
 * Shows the shop rows from MyDatabase as a vertical list. onCreate copies each cursor row into a
 * Shop_Schema, closes the cursor and the database, and then hands the list to ShopAdapter. The
 * action bar's up arrow finishes the activity.
 */
package com.almeto.baby;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Shop extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        getSupportActionBar().setTitle("Other Apps For You");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayList<Shop_Schema> arr = new ArrayList<>();

        MyDatabase myDb = new MyDatabase(this);
        Cursor apps = myDb.getShop();

        // moveToFirst is false on an empty cursor, so the loop is skipped and the adapter gets an
        // empty list.
        if (apps.moveToFirst()) {
            do {
                // Column 0 is skipped; columns 1, 2 and 3 go to the constructor in that order.
                Shop_Schema temp = new Shop_Schema(apps.getString(1), apps.getString(2), apps.getString(3));
                arr.add(temp);

            } while (apps.moveToNext());
        }
        apps.close();
        myDb.close();
        // An exception while setting up the list is printed and swallowed, so the screen opens
        // without a list.
        try {
            RecyclerView rv = findViewById(R.id.shopRV);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(new ShopAdapter(arr, this));
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate; finishing returns to the previous screen.
            case android.R.id.home:
                finish();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }
}

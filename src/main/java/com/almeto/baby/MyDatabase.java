/*
 * Opens a database bundled with the app through SQLiteAssetHelper. It runs read queries over the
 * All_Names, Shop, Country and Rashi tables, plus two updates that set or clear a name's Fav flag.
 * Every query method asks the helper for the writable database and returns a live Cursor, which
 * the caller must close. The two update methods run their statement straight away and print any
 * exception instead of throwing it.
 */
package com.almeto.baby;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "baby";

    /**
     * Forcing an upgrade at the current version makes the helper replace any installed copy older
     * than version 2 with the bundled file. Fav flags set in that older copy do not survive the
     * version bump.
     */
    public MyDatabase(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgrade(DATABASE_VERSION);
    }

    public Cursor getAllData(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from  All_Names", null);
        return cursor;
    }

    public Cursor getShop(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from  Shop", null);
        return cursor;
    }

    /**
     * msg must be non-null, and only the exact string free selects IsFree=1; anything else selects
     * 0. gender 0 skips the gender test, 1 to 3 pick Boy, Girl or Unisex, and any other value
     * returns null. For example, fl A, gender 2 and msg free match names starting with A, gender
     * Girl and IsFree 1. fl is bound as a parameter with % appended.
     */
    public Cursor getDataByFirst(String fl,int gender,String msg){
        int isFree=0;
        if(msg.equals("free")){
            isFree=1;
        }
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        switch (gender) {
            case 0: cursor = db.rawQuery("select * from  All_Names where Name like ? and IsFree="+isFree, new String[]{fl + "%"});
                break;
            case 1: cursor = db.rawQuery("select * from  All_Names where Name like ? and Gender='Boy' and IsFree="+isFree, new String[]{fl + "%"});
                break;
            case 2: cursor = db.rawQuery("select * from  All_Names where Name like ? and Gender='Girl' and IsFree="+isFree, new String[]{fl + "%"});
                break;
            case 3: cursor = db.rawQuery("select * from  All_Names where Name like ? and Gender='Unisex' and Isfree="+isFree, new String[]{fl + "%"});
                break;
            default:
                break;
        }

        return cursor;
    }

    public Cursor getCountry(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from  Country", null);
        return cursor;
    }

    public Cursor getFav(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from  All_Names where Fav=1",null);
        return cursor;
    }

    public Cursor getRashi(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from  Rashi",null);
        return cursor;
    }

    /**
     * id is bound as a parameter, so an id with no matching row changes nothing and raises no
     * error.
     */
    public void markFav(String id){
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("update All_Names set Fav=1 where Id=?", new Object[]{id});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void removeFav(String id){
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("update All_Names set Fav=0 where Id=?", new Object[]{id});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

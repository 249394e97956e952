package com.almeto.baby;

import android.app.Application;

/**
 * Application subclass that hands its context to SharedPrefsHelper once, at start.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefsHelper.init(this);
    }
}

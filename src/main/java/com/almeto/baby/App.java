package com.almeto.baby;

import android.app.Application;

/**
 * Application subclass with no behaviour of its own.
 */
public class App extends Application {
}

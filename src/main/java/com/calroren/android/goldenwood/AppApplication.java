package com.calroren.android.goldenwood;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that have no other way to reach it.
 */
public class AppApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Null until onCreate has run, so helpers called earlier get null.
     */
    public static Context getContext() {
        return context;
    }
}

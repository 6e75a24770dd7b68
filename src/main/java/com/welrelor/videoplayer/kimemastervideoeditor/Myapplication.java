/*
 * Application subclass whose static block loads the native-lib library when the class initializes;
 * attachBaseContext installs MultiDex right after the base context is attached.
 */
package com.welrelor.videoplayer.kimemastervideoeditor;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class Myapplication extends Application {
    static {
        System.loadLibrary("native-lib");
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

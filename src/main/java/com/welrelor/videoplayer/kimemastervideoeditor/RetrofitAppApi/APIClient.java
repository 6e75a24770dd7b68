/*
 * Builds the app's Retrofit instance and keeps it in the static client field. The base URL comes
 * from a native method, JSON is converted with Gson, and callbacks are posted to the main thread.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.RetrofitAppApi;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    static {
        // Runs once when the class is initialised, so the native method is bound before
        // buildRetrofit can call it.
        System.loadLibrary("native-lib");
    }

    public static native String getvideomakerdomain();

    public static Retrofit client;

    public static Retrofit buildRetrofit() {

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(getvideomakerdomain())
                        .addConverterFactory(GsonConverterFactory.create())
                        // Callbacks run on the main thread, as Retrofit does by default only where it
                        // recognises the Dalvik VM.
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        OkHttpClient okHttpClient = httpClient.build();

        // Each call builds a fresh instance and overwrites client; references taken earlier keep
        // the previous instance.
        client = builder.client(okHttpClient).build();
        return client;
    }
}

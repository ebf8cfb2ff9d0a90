/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry serves: only the members this app calls, doing the real work on OkHttp 3 and Gson.
 */
package com.androidnetworking;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient that requests use unless they bring their own. A plain OkHttp
 * client takes the JVM's proxy settings (ProxySelector.getDefault()).
 */
public class AndroidNetworking {

    private static OkHttpClient sClient;

    private AndroidNetworking() {
    }

    public static synchronized void initialize(Context context) {
        sClient = newDefaultClient();
    }

    /**
     * The shared client; built on first use when initialize was not called.
     */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = newDefaultClient();
        }
        return sClient;
    }

    private static OkHttpClient newDefaultClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}

/*
 * Stand-in for Fast Android Networking's JSONObjectRequestListener
 * (com.amitshekhar.android:android-networking).
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Result of getAsJSONObject, delivered on the main thread.
 */
public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}

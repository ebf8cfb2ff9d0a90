/*
 * Sends fire-and-forget GET requests to the news service, one for advertising logs and one for
 * user feedback, each carrying the protected API headers. Both build their parameters into the URL
 * path, log the JSON reply and pass failures to handleApiError. Exceptions thrown while building
 * are only logged, so callers never see an error.
 */
package com.sellania.tinnganradio.provider;

import android.net.Uri;
import android.util.Log;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.utils.Utilities;

import org.json.JSONObject;

public class CMSLogProvider {
    public static final String TAG = "CMSLogProvider";

    public static void sendAdvertisingLog(int type, String id, int position) {
        try {
            // Param format: type|ip|device name|resolution|post id|position
            String param = type + "|" +
                    DeviceProvider.getIP() + "|" +
                    DeviceProvider.DEVICE_NAME + "|" +
                    DeviceProvider.getResolution() + "|" +
                    id + "|" + position;

            // Example: type 2, id "abc" and position 3 give a path ending in "2|" + IP + "|" +
            // device name + "|" + resolution + "|abc|3". getAsJSONObject returns at once, and the
            // listener runs when the reply arrives.
            Rx2AndroidNetworking.get("https://api.newsapp.example/News.svc/advertise/LogAdvertising/" + param)
                    .addHeaders(MvpApp.getInstance().getComponent().getDataManager().
                            getApiHeader().getProtectedApiHeader())
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, "onResponse: " + response.toString());
                        }

                        @Override
                        public void onError(ANError anError) {
                            handleApiError(anError);
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "sendAdvertisingLog exception: " + e.toString());
        }
    }


    /**
     * Only logs. A null error or null body ends early, and an error code of 0 with the
     * connectionError or requestCancelledError detail gets its own log line; every other error
     * passes silently.
     */
    public static void handleApiError(ANError error) {
        if (error == null || error.getErrorBody() == null) {
            Log.d(TAG, "handleApiError null");
            return;
        }
        if (error.getErrorCode() == 0 && error.getErrorDetail().equals("connectionError")) {
            Log.d(TAG, "handleApiError: CONNECTION_ERROR");
            return;
        } else if (error.getErrorCode() == 0 && error.getErrorDetail().equals("requestCancelledError")) {
            Log.d(TAG, "handleApiError: REQUEST_CANCELLED_ERROR");
            return;
        }

    }

    public static void sendUserFeedback(String feedback, String contact, String email) {
        try {
            // A null or empty contact becomes "00" and a null or empty email becomes the text
            // "null", so every path segment has a value.
            if (contact == null || contact.isEmpty()) {
                contact = "00";
            }
            if (email == null || email.isEmpty()) {
                email = "null";
            }
            feedback = Utilities.encodeStringBase64(feedback, false);
            email = Utilities.encodeStringBase64(email, true);
            // The email and feedback were base64-encoded above and the contact is URI-encoded,
            // giving a path of email/contact/feedback.
            String param = email + "/" + Uri.encode(contact) + "/" + feedback;

            Rx2AndroidNetworking.get("https://api.newsapp.example/News.svc/FeedBackNew/" + param)
                    .addHeaders(MvpApp.getInstance().getComponent().getDataManager().
                            getApiHeader().getProtectedApiHeader())
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, "sendUserFeedback: " + response.toString());
                        }

                        @Override
                        public void onError(ANError anError) {
                            handleApiError(anError);
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "sendUserFeedback exception: " + e.toString());
        }
    }
}

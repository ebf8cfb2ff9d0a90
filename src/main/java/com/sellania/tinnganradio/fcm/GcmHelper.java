package com.sellania.tinnganradio.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.event.RegDeviceEvent;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Obtains this device's push token and hands it on. Blocks, so run it off the main thread (as
 * RegistrationIntentService does).
 */
public class GcmHelper {

    static final String KEY_REGISTRATION_ID = "registration_id_new";
    private static final long TOKEN_TIMEOUT_SECONDS = 30;

    private final Context mContext;
    private final SharedPref mPref;
    private boolean mSentToServerMovie;

    public GcmHelper(Context context) {
        mContext = context;
        mPref = new SharedPref(context);
    }

    /**
     * True: register the token with the content server right away (first registration from the
     * splash screen). False: tell the main screen, which renews the registration.
     */
    public void setSentToServerMovie(boolean sentToServerMovie) {
        mSentToServerMovie = sentToServerMovie;
    }

    /**
     * With Google Play services present, fetches the token (again when forceRefresh, else only
     * when none is stored), keeps it under registration_id_new and hands it on.
     */
    public void checkServiceAndRegister(boolean forceRefresh) {
        int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        if (available != ConnectionResult.SUCCESS) {
            AppLogger.w("GcmHelper: Google Play services unavailable (" + available + ")");
            return;
        }
        String token = mPref.getString(KEY_REGISTRATION_ID, "");
        if (forceRefresh || TextUtils.isEmpty(token)) {
            try {
                token = Tasks.await(FirebaseInstanceId.getInstance().getInstanceId(),
                        TOKEN_TIMEOUT_SECONDS, TimeUnit.SECONDS).getToken();
            } catch (Exception e) {
                AppLogger.e(e, "GcmHelper: no push token");
                return;
            }
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        mPref.putString(KEY_REGISTRATION_ID, token);
        if (mSentToServerMovie) {
            registerWithServer(token);
        } else {
            EventBus.getDefault().postSticky(new RegDeviceEvent(token));
        }
    }

    /**
     * setRegistration with the new token; success recorded as the splash screen records it.
     */
    private void registerWithServer(String token) {
        RegisterDeviceRequest request = new RegisterDeviceRequest(Utilities.getDeviceID(mContext, true),
                Utilities.getUIID(mContext), token, 0, mPref.getString("KEY_MSISDN", ""), "5245");
        try {
            NormalResponse response = MvpApp.getInstance().getComponent().getDataManager()
                    .registerDevice(request).blockingFirst();
            boolean done = response.getData() != null && response.getData().getCode() == 1;
            mPref.putLong("REGIS_DEVICE_LASTTIME", System.currentTimeMillis());
            mPref.putBoolean("PROPERTY_SEND_SERVER", done);
        } catch (Exception e) {
            AppLogger.e(e, "GcmHelper: registration failed");
            mPref.putBoolean("PROPERTY_SEND_SERVER", false);
        }
    }
}

package com.sellania.tinnganradio.notification;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics tracker per target, created on first use. Google Analytics' tracker classes are
 * not on the class path (play-services-analytics without its impl), so the tracker is Firebase
 * Analytics.
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    private static AnalyticsTrackers sInstance;

    private final Context mContext;
    private final Map<Target, FirebaseAnalytics> mTrackers = new HashMap<>();

    private AnalyticsTrackers(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return sInstance;
    }

    public synchronized FirebaseAnalytics get(Target target) {
        FirebaseAnalytics tracker = mTrackers.get(target);
        if (tracker == null) {
            tracker = FirebaseAnalytics.getInstance(mContext);
            mTrackers.put(target, tracker);
        }
        return tracker;
    }
}

/*
 * Stand-in for Fast Android Networking's Priority (com.amitshekhar.android:android-networking).
 */
package com.androidnetworking.common;

/**
 * Dispatch priority of a request. Requests here go straight to OkHttp, so it orders nothing.
 */
public enum Priority {
    MEDIUM
}

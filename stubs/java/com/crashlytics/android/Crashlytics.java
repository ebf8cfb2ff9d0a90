/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry serves any
 * more. A crash-reporting service is not rebuilt: this kit reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}

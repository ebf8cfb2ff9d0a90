/*
 * Stand-in for Fabric (io.fabric.sdk.android), which no registry serves any more. A crash-reporting
 * service is not rebuilt: with() keeps the kits it is given and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric sInstance;

    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            sInstance = new Fabric(context.getApplicationContext(), kits);
        }
        return sInstance;
    }
}

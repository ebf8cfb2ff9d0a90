/*
 * A callback for a bitmap load, with one method for success and one for failure.
 */
package com.sellania.kelib.caches.image;

import android.graphics.Bitmap;

public interface ImageLoaderCallback {
    void onCompleted(Bitmap e);
    void onFailed(Exception e);
}

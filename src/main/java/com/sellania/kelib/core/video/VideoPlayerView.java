/*
 * FrameLayout subclass with only a context constructor; @TargetApi(16) silences lint warnings
 * about API 16 calls.
 */
package com.sellania.kelib.core.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.FrameLayout;

@TargetApi(16)
public final class VideoPlayerView extends FrameLayout {
    public VideoPlayerView(Context context)
    {
        super(context);
    }
}

/*
 * FrameLayout subclass whose four constructors only pass their arguments to the matching
 * FrameLayout constructors and add no behavior.
 */
package com.sellania.kelib.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlaybackControlView extends FrameLayout {
    public VideoPlaybackControlView(Context context) {
        super(context);
    }

    public VideoPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout gained this constructor in API 21, so calling it on older devices fails.
     */
    public VideoPlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

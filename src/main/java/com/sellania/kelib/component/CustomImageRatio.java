/*
 * Makes an ImageView's measured height follow its measured width times a ratio, applied after the
 * normal measure pass has run.
 */
package com.sellania.kelib.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width: height = width x ratio (0: measured as usual).
 */
public class CustomImageRatio extends ImageView {

    private float ratio;

    public CustomImageRatio(Context context) {
        super(context);
    }

    public CustomImageRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        // A call with an unchanged ratio is skipped. A new ratio needs requestLayout, because the
        // height is only worked out in onMeasure.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // For example, width 300 with ratio 0.5 gives height 150; the parent's height spec is
            // not consulted here.
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}

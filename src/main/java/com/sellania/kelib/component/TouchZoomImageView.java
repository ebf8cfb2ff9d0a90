/*
 * Draws the image through a matrix built in two parts: baseMatrix fits the drawable to the view,
 * userMatrix holds the zoom and pan from gestures, and drawMatrix is their product. Every change
 * goes through apply, which also pushes userMatrix back so the image leaves no gap. scale tracks
 * the zoom held in userMatrix, and the gesture code and the parent-intercept rule read it.
 */
package com.sellania.kelib.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView showing its image fitted and centred, which the user can pinch-zoom (up to 4x), pan
 * while zoomed and reset or zoom 2x by double tap. While zoomed it keeps the touches from its
 * parent (e.g. a ViewPager) so panning does not turn the page.
 */
public class TouchZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The matrix scale type makes the view draw with the matrix given to setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the running zoom to 1..MAX_SCALE and recomputes the factor needed to
                // reach it. For example, scale 3.5 with factor 1.5 gives target 4 and factor
                // 4/3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Scaling around the gesture's focus keeps that point under the fingers.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Returns false when not zoomed, leaving the drag unclaimed.
                if (scale <= 1f) return false;
                userMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    resetZoom();
                } else {
                    scale = 2f;
                    // setScale replaces userMatrix, so the 2x zoom is centred on the tap point.
                    userMatrix.setScale(2f, 2f, e.getX(), e.getY());
                    apply();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image gets a fresh fit, and any zoom is dropped.
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    public void resetZoom() {
        scale = 1f;
        // The null checks matter because ImageView's constructor can call setImageDrawable before
        // this class's fields are initialised.
        if (userMatrix != null) userMatrix.reset();
        Drawable drawable = getDrawable();
        // Without a sized image and a measured view there is nothing to fit; onSizeChanged calls
        // this again once the view has a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0 || baseMatrix == null) return;
        // Fits the whole image inside the view and centres it, keeping its aspect ratio.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Shows base x user, keeping the zoomed image over the whole view (no empty edges inside). */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // bounds becomes the image's rectangle on screen under the combined matrix.
            drawMatrix.mapRect(bounds);
            float dx = correction(bounds.left, bounds.right, getWidth());
            float dy = correction(bounds.top, bounds.bottom, getHeight());
            if (dx != 0 || dy != 0) {
                // The correction also goes into userMatrix, so later gestures start from the
                // corrected place.
                userMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, int size) {
        // If the image is no larger than the view on this axis, it is centred: start 10, end 110
        // and size 200 give (200-100)/2-10 = 40. If it is larger, whichever edge left a gap is
        // pulled in.
        if (end - start <= size) return (size - (end - start)) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may intercept only when the image is not zoomed and one finger is down,
            // so paging works at the fitted size but not during a pinch or pan.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Always claims the event stream, so both detectors see the whole gesture.
        return true;
    }
}

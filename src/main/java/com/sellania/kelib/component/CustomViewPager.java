/*
 * Puts ViewPager's drag handling behind a flag that is checked on every touch event.
 */
package com.sellania.kelib.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose paging by finger can be turned off (setSwipe(false)); setCurrentItem still works.
 */
public class CustomViewPager extends ViewPager {

    /**
     * The flag is read on each touch event, so a change takes effect from the next event.
     */
    private boolean swipe = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipe(boolean swipe) {
        this.swipe = swipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swipe is false this returns false before super runs, so the pager never sees the
        // event: it takes no touches from its children and starts no drag.
        return swipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipe && super.onTouchEvent(ev);
    }
}

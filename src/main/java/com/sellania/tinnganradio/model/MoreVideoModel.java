/*
 * Wraps a NewsModel as a scrolling-list item that measures how much of its row view is on screen
 * and passes activation changes on. getVisibilityPercents fills the shared mCurrentViewRect, and
 * the two private checks read that rectangle afterwards, so they only give meaningful answers
 * right after that fill. setActive and deactivate reach the row's MoreVideoHolder through the view
 * tag. setActive also notifies the ItemCallback that was passed to setNewsModel.
 */
package com.sellania.tinnganradio.model;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.sellania.kelib.component.recyclerViewScoll.items.ListItem;
import com.sellania.kelib.component.recyclerViewScoll.utils.Logger;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.holder.MoreVideoHolder;

public class MoreVideoModel implements ListItem {
    private static final String TAG = NewsModel.class.getSimpleName();
    private static final boolean SHOW_LOGS = true;
    NewsModel newsModel;
    private ItemCallback mItemCallback;
    /**
     * Reused across calls rather than allocated for each measurement; it holds the last visible
     * area in the view's own coordinates.
     */
    private final Rect mCurrentViewRect = new Rect();

    public MoreVideoModel() {
        //noop
    }

    public interface ItemCallback {

        void onActiveViewChangedActive(View view, int position);
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    /**
     * setActive calls this callback unconditionally, so this must run with a non-null callback
     * before the item can be activated.
     */
    public void setNewsModel(NewsModel newsModel, ItemCallback itemCallback) {
        this.newsModel = newsModel;
        this.mItemCallback = itemCallback;
    }

    @Override
    public int getVisibilityPercents(final View currentView) {
        int percents = 100;

        if (SHOW_LOGS) Logger.v(TAG, ">> getVisibilityPercents currentView " + currentView);

        currentView.getLocalVisibleRect(mCurrentViewRect);
        if (SHOW_LOGS)
            Logger.v(TAG, "getVisibilityPercents mCurrentViewRect top " + mCurrentViewRect.top
                    + ", left " + mCurrentViewRect.left + ", bottom " + mCurrentViewRect.bottom
                    + ", right " + mCurrentViewRect.right);

        int height = currentView.getHeight();

        if (SHOW_LOGS) Logger.v(TAG, "getVisibilityPercents height " + height);

        // Top clipping is tested first: with height 200 and a visible top of 50, the result is
        // (200 - 50) * 100 / 200 = 75.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            // Bottom clipping: with height 200 and a visible bottom of 60, the result is 60 * 100
            // / 200 = 30; if neither branch matches, the starting value of 100 is returned.
            percents = mCurrentViewRect.bottom * 100 / height;
        }

        setVisibilityPercentsText(currentView, percents);

        if (SHOW_LOGS) Logger.v(TAG, "<< getVisibilityPercents, percents " + percents);

        return percents;
    }

    /**
     * Only logs the value; the view passed in is not touched.
     */
    private void setVisibilityPercentsText(final View currentView, int percents) {
        if (SHOW_LOGS) Logger.v(TAG, "setVisibilityPercentsText percents " + percents);
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * Requires the view's tag to be a MoreVideoHolder; the holder is switched to the new position
     * before the callback is told about it.
     */
    @Override
    public void setActive(final View currentView, int newListPosition) {

        ((MoreVideoHolder) currentView.getTag()).active(newListPosition);
        Log.v("DevTrace", "setActive: " + newListPosition);

        mItemCallback.onActiveViewChangedActive(currentView, newListPosition);
    }

    @Override
    public void deactivate(final View currentView, int position) {
        ((MoreVideoHolder) currentView.getTag()).deactive(position);
        Log.v("DevTrace", "deactivate: " + position);
    }
}

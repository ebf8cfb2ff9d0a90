/*
 * Chooses, each time a list stops scrolling, the one row that should be active, and carries out
 * the change through a callback. The caller passes a position getter and the visible range. Each
 * row in that range is measured by its own ListItem against its child view, and the winner
 * replaces the position and view kept from the previous call. The item list is held by reference,
 * so later positions index into whatever it contains at that moment.
 */
package com.sellania.kelib.component.recyclerViewScoll.calculator;

import android.view.View;

import com.sellania.kelib.component.recyclerViewScoll.items.ListItem;
import com.sellania.kelib.component.recyclerViewScoll.scroll_utils.ItemsPositionGetter;

import java.util.List;

/**
 * Keeps one item of a list active: when scrolling stops, the visible row that shows the largest
 * share of itself (the upper one on a tie) becomes the active one, and the callback deactivates
 * the previous one and activates it.
 */
public class SingleListViewItemActiveCalculator {

    /**
     * When the active row changes, the old item is deactivated before the new one is activated.
     */
    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;
    /**
     * A value of -1 together with a null view means no row has been activated yet.
     */
    private int mCurrentPosActive = -1;
    private View mCurrentViewActive;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = callback;
        mListItems = listItems;
    }

    /** Position of the active item, -1 before any. */
    public int getCurrentPosActive() {
        return mCurrentPosActive;
    }

    /**
     * The two parameters bound the scan. The getter's own first visible position turns an adapter
     * position into a child index: with 10 first on screen, position 12 reads child 2.
     */
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition) {
        int firstOnScreen = itemsPositionGetter.getFirstVisiblePosition();
        int bestPosition = -1;
        // Starting at 0 with a strict comparison means a row showing 0 percent is never picked.
        // For rows 3 to 5 at 40, 90 and 90 percent, row 4 wins.
        int bestPercents = 0;
        View bestView = null;
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            if (position < 0 || position >= mListItems.size()) continue;
            View view = itemsPositionGetter.getChildAt(position - firstOnScreen);
            if (view == null) continue;
            int percents = mListItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        // Nothing changes when no row qualifies, or when the same position in the same view is
        // already active. A different view at the same position still counts as a change.
        if (bestView == null || (bestPosition == mCurrentPosActive && bestView == mCurrentViewActive)) return;
        // The bounds check skips deactivating a position that a shrunken list no longer holds.
        if (mCurrentViewActive != null && mCurrentPosActive >= 0 && mCurrentPosActive < mListItems.size()) {
            mCallback.deactivateCurrentItem(mListItems.get(mCurrentPosActive), mCurrentViewActive, mCurrentPosActive);
        }
        mCurrentPosActive = bestPosition;
        mCurrentViewActive = bestView;
        mCallback.activateNewCurrentItem(mListItems.get(bestPosition), bestView, bestPosition);
    }
}

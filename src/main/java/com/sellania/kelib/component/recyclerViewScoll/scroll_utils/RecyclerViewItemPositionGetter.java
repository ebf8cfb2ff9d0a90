/*
 * Lets the active-row calculator read the visible children and visible adapter positions of a
 * RecyclerView that uses a LinearLayoutManager.
 */
package com.sellania.kelib.component.recyclerViewScoll.scroll_utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemsPositionGetter of a RecyclerView laid out by a LinearLayoutManager.
 */
public class RecyclerViewItemPositionGetter implements ItemsPositionGetter {

    private final LinearLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;

    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
    }

    @Override
    public View getChildAt(int position) {
        // The argument is an index among the laid-out children, not an adapter position, so
        // callers subtract the first visible position first.
        return mLayoutManager.getChildAt(position);
    }

    @Override
    public int indexOfChild(View view) {
        // indexOfChild and getChildCount ask the RecyclerView itself, while getChildAt asks the
        // layout manager.
        return mRecyclerView.indexOfChild(view);
    }

    @Override
    public int getChildCount() {
        return mRecyclerView.getChildCount();
    }

    /**
     * Both visible-position methods return RecyclerView.NO_POSITION (-1) when no row is visible.
     */
    @Override
    public int getLastVisiblePosition() {
        return mLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public int getFirstVisiblePosition() {
        return mLayoutManager.findFirstVisibleItemPosition();
    }
}

package com.sellania.kelib.component.recyclerViewScoll.scroll_utils;

import android.view.View;

/**
 * The visible rows of a list: children by index and the adapter positions of the first and last.
 */
public interface ItemsPositionGetter {
    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}

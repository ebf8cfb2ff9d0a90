package com.sellania.kelib.component.recyclerViewScoll.items;

import android.view.View;

/**
 * An item of a list in which one row at a time is active (e.g. the video that plays): it says how
 * much of its row is visible and is told when its row becomes active or stops being so.
 */
public interface ListItem {
    int getVisibilityPercents(View currentView);

    void setActive(View currentView, int newListPosition);

    void deactivate(View currentView, int position);
}

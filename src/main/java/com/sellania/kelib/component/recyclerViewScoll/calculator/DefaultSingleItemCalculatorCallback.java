/*
 * Forwards the calculator's change of active row to the items themselves: the new item gets its
 * row view and position, and the old one is told to deactivate.
 */
package com.sellania.kelib.component.recyclerViewScoll.calculator;

import android.view.View;

import com.sellania.kelib.component.recyclerViewScoll.items.ListItem;

/**
 * Passes activation straight to the items themselves.
 */
public class DefaultSingleItemCalculatorCallback implements SingleListViewItemActiveCalculator.Callback<ListItem> {

    @Override
    public void activateNewCurrentItem(ListItem item, View view, int position) {
        item.setActive(view, position);
    }

    @Override
    public void deactivateCurrentItem(ListItem item, View view, int position) {
        item.deactivate(view, position);
    }
}

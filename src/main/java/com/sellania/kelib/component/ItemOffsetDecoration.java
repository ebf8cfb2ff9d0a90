/*
 * Adds a fixed pixel inset around every RecyclerView item, so two neighbouring items end up 2 x
 * offset apart.
 */
package com.sellania.kelib.component;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap (in px) on every side of every item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public ItemOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // All four sides get the offset whatever the item's position, so items at the edge are
        // also offset from the list's border.
        outRect.set(offset, offset, offset, offset);
    }
}

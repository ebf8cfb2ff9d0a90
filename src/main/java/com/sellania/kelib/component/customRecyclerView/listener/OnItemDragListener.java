package com.sellania.kelib.component.customRecyclerView.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told about a drag in a BaseItemDraggableAdapter, with adapter positions: where it started,
 * each step (the item has then moved from one position to the other in the adapter's list) and
 * where it was dropped.
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}

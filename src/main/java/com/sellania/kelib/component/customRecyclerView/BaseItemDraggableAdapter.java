/*
 * Adds drag-to-reorder and swipe-to-remove to the quick adapter. ItemDragAndSwipeCallback forwards
 * ItemTouchHelper events to the public onItem* methods. Those methods change mData, notify the
 * RecyclerView and pass each step on to the optional drag and swipe listeners. Toggle views get
 * listeners only on binds made after enableDragItem. Each such bind sets either a long-press or a
 * touch-down listener on the row's toggle view, which starts the drag through the given
 * ItemTouchHelper.
 */
package com.sellania.kelib.component.customRecyclerView;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.kelib.component.customRecyclerView.listener.OnItemDragListener;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemSwipeListener;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows can be dragged to reorder its list and swiped away, driven by an
 * ItemTouchHelper built on ItemDragAndSwipeCallback. With a toggle view set, a row is dragged by
 * that view only (on long press, or on touch).
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Set only by enableDragItem; the toggle listeners start their drags on this helper.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * 0 means no toggle view, so the callback turns on the helper's own long-press drag for the
     * whole row instead.
     */
    private int mToggleViewId = 0;
    private boolean mDragOnLongPress = true;
    private boolean itemDragEnabled = false;
    private boolean itemSwipeEnabled = false;
    private OnItemDragListener mOnItemDragListener;
    private OnItemSwipeListener mOnItemSwipeListener;

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        // Holders are recycled, so listeners are set again on every bind. Loading and empty rows
        // are not data items and get none. Nothing is bound before enableDragItem, or when there
        // is no toggle id.
        if (mItemTouchHelper == null || !itemDragEnabled || mToggleViewId == 0
                || viewType == LOADING_VIEW || viewType == EMPTY_VIEW) return;
        View toggleView = holder.getView(mToggleViewId);
        // A row layout without a view of that id gets no toggle listener.
        if (toggleView != null) bindToggleView(toggleView, holder);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindToggleView(View toggleView, final K holder) {
        if (mDragOnLongPress) {
            // Clearing the other mode's listener keeps a recycled view from carrying one bound
            // under the other mode.
            toggleView.setOnTouchListener(null);
            toggleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The flag is read when the press happens, not at bind time.
                    if (!itemDragEnabled) return false;
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
            });
        } else {
            toggleView.setOnLongClickListener(null);
            toggleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the first touch starts the drag; later events return false and are left
                    // to the view.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && itemDragEnabled) {
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Rows are dragged by their toggleViewId view (0: anywhere, on long press). */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, @IdRes int toggleViewId, boolean dragOnLongPress) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        mDragOnLongPress = dragOnLongPress;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean hasToggleView() {
        return mToggleViewId != 0;
    }

    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }

    public void disableSwipeItem() {
        itemSwipeEnabled = false;
    }

    public boolean isItemSwipeEnable() {
        return itemSwipeEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener onItemSwipeListener) {
        mOnItemSwipeListener = onItemSwipeListener;
    }

    private boolean inRange(int position) {
        // Rejects NO_POSITION (-1), which getAdapterPosition gives while an update is pending, and
        // the load-more row, whose position equals mData.size().
        return position >= 0 && position < mData.size();
    }

    // ---------------------------------------------------------------- from ItemDragAndSwipeCallback

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    /** Moves the dragged item to the target's place in the list. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!inRange(from) || !inRange(to) || from == to) return;
        // Removing and then inserting shifts the items in between. With [A,B,C,D], moving from 0
        // to 2 gives [B,C,A,D], the same order notifyItemMoved(0, 2) animates.
        mData.add(to, mData.remove(from));
        notifyItemMoved(from, to);
        if (mOnItemDragListener != null) {
            // The listener gets the positions as they were before the move.
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.onItemSwipeStart(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.clearView(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    /**
     * The listener hears of the swipe while the item is still at its position; then the item
     * leaves the list (if the listener took it out itself, the rows are just redrawn).
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getAdapterPosition();
        if (!inRange(pos)) return;
        // Keeping the item lets the check below tell whether the listener already took it out of
        // the list.
        T item = mData.get(pos);
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.onItemSwiped(viewHolder, pos);
        }
        // If the same object is still at pos, the adapter removes it itself. Otherwise the list
        // changed inside the listener and pos can no longer be trusted, so every row is rebound.
        if (inRange(pos) && mData.get(pos) == item) {
            mData.remove(pos);
            if (mData.isEmpty()) {
                // When the list becomes empty, more than one row changes: the load-more row is
                // dropped and the empty view may take its place. A single removal notice would not
                // match the new item count.
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(pos);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
        }
    }
}

/*
 * Places the items of a vertically scrolling RecyclerView on a grid of equal cells, where each
 * item's SpanInfo sets how many columns and rows it covers. onLayoutChildren sizes the cells from
 * the width, then computeCells gives every position a rectangle in cell units. fill turns those
 * rectangles into pixels shifted by scrollOffset and attaches only the items that meet the visible
 * band. scrollVerticallyBy and scrollToPosition only change scrollOffset, so they rely on cells
 * and rowCount from an earlier layout pass.
 */
package com.sellania.kelib.component;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical grid of equal cells (columns across, each cell's width / height = cellAspectRatio) in
 * which an item may cover several columns and rows (GridSpanLookup). Items fill the grid in
 * order, each in the first free place from the top left where it fits.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        public int columnSpan;
        public int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;
    /** Place of each item in cells: left/right columns, top/bottom rows (right, bottom exclusive). */
    private final List<Rect> cells = new ArrayList<>();
    /**
     * Pixel size of one cell, set in onLayoutChildren; it stays 0 until the first layout.
     */
    private int cellWidth;
    private int cellHeight;
    private int rowCount;
    /**
     * Pixels scrolled from the top of the grid, kept within 0..maxScroll().
     */
    private int scrollOffset;
    private final Rect insets = new Rect();

    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        // Columns below 1 would make the cellWidth division divide by zero, so they are raised to
        // 1.
        this.columns = Math.max(1, columns);
        // A ratio that is not positive falls back to square cells, which also keeps the cellHeight
        // division defined.
        this.cellAspectRatio = cellAspectRatio > 0 ? cellAspectRatio : 1f;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Rebuilds the place of every item from scratch. taken gains one boolean row per grid row as
     * items claim cells.
     */
    private void computeCells(int itemCount) {
        cells.clear();
        List<boolean[]> taken = new ArrayList<>();
        // Every row above this one is full, so the search for a place never needs to start higher.
        int firstFreeRow = 0;
        for (int position = 0; position < itemCount; position++) {
            SpanInfo span = spanLookup.getSpanInfo(position);
            // The column span is clamped to 1..columns so that an item that is too wide still fits
            // in some row. A null SpanInfo counts as 1 x 1.
            int colSpan = Math.min(columns, Math.max(1, span == null ? 1 : span.columnSpan));
            int rowSpan = Math.max(1, span == null ? 1 : span.rowSpan);
            // The search below always ends: a row at or past the end of taken is free in every
            // column, and colSpan is at most columns.
            int row = firstFreeRow;
            int col;
            while ((col = freeColumn(taken, row, colSpan, rowSpan)) < 0) row++;
            // Marks every cell the item covers; row() appends empty rows as they are needed.
            for (int r = row; r < row + rowSpan; r++) {
                boolean[] cellsOfRow = row(taken, r);
                for (int c = col; c < col + colSpan; c++) cellsOfRow[c] = true;
            }
            // Example with 2 columns, a 2x1 item then a 1x1 item: the first takes columns 0-2 of
            // row 0, row 0 becomes full so firstFreeRow moves to 1, and the second lands at column
            // 0 of row 1.
            cells.add(new Rect(col, row, col + colSpan, row + rowSpan));
            while (firstFreeRow < taken.size() && full(taken.get(firstFreeRow))) firstFreeRow++;
        }
        // The count includes partly filled rows, and the lower rows of a tall item.
        rowCount = taken.size();
    }

    /**
     * Returns the leftmost column where a colSpan x rowSpan block starting at row overlaps no
     * taken cell, or -1 if there is none.
     */
    private int freeColumn(List<boolean[]> taken, int row, int colSpan, int rowSpan) {
        for (int col = 0; col + colSpan <= columns; col++) {
            boolean fits = true;
            for (int r = row; r < row + rowSpan && fits; r++) {
                // Rows that don't exist yet are empty, so the rest of the block fits.
                if (r >= taken.size()) break;
                for (int c = col; c < col + colSpan; c++) {
                    if (taken.get(r)[c]) {
                        fits = false;
                        break;
                    }
                }
            }
            if (fits) return col;
        }
        return -1;
    }

    /**
     * Grows taken with all-false rows until index row exists.
     */
    private boolean[] row(List<boolean[]> taken, int row) {
        while (taken.size() <= row) taken.add(new boolean[columns]);
        return taken.get(row);
    }

    private static boolean full(boolean[] row) {
        for (boolean cell : row) if (!cell) return false;
        return true;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * The largest scroll offset is the grid height minus the visible height, or 0 when the whole
     * grid fits.
     */
    private int maxScroll() {
        return Math.max(0, rowCount * cellHeight - visibleHeight());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items everything is cleared, so scrolling returns 0 until items come back.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            cells.clear();
            rowCount = 0;
            scrollOffset = 0;
            return;
        }
        // Integer division drops the remainder, leaving up to columns-1 pixels empty on the right.
        // For example, 1000 px over 3 columns gives 333 px cells.
        cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        cellHeight = Math.round(cellWidth / cellAspectRatio);
        computeCells(state.getItemCount());
        // The old offset is kept across layouts but pulled back if the grid has shrunk.
        scrollOffset = Math.min(scrollOffset, maxScroll());
        // After every child is scrapped, fill gets its views back from the recycler, which hands
        // out scrapped views before making new ones.
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // There is nothing to scroll before the first layout or while the list is empty.
        if (getChildCount() == 0 || cells.isEmpty()) return 0;
        // The target is clamped to 0..maxScroll and the real change is returned, so RecyclerView
        // learns how far the list actually moved. For example, offset 100, maxScroll 120 and dy 50
        // give offset 120 and return 20.
        int newOffset = Math.max(0, Math.min(maxScroll(), scrollOffset + dy));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions outside the computed cells are ignored.
        if (position < 0 || position >= cells.size()) return;
        // Puts the item's top row at the top of the view, unless that would scroll past the end.
        scrollOffset = Math.min(maxScroll(), cells.get(position).top * cellHeight);
        // The views move on the next layout pass, which runs fill at the new offset.
        requestLayout();
    }

    /** Lays out the items in view at the current scroll, recycling those that left it. */
    private void fill(RecyclerView.Recycler recycler) {
        // top and bottom mark the visible band in grid pixels.
        int top = scrollOffset;
        int bottom = scrollOffset + visibleHeight();
        boolean[] attached = new boolean[cells.size()];
        // Children are walked from last to first, because removing one shifts the indexes of those
        // after it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < 0 || position >= cells.size() || !inView(position, top, bottom)) {
                removeAndRecycleView(child, recycler);
            } else {
                attached[position] = true;
                layout(child, position);
            }
        }
        for (int position = 0; position < cells.size(); position++) {
            // Adds the items that have entered the band and are not yet attached.
            if (attached[position] || !inView(position, top, bottom)) continue;
            View view = recycler.getViewForPosition(position);
            addView(view);
            layout(view, position);
        }
    }

    private boolean inView(int position, int top, int bottom) {
        Rect cell = cells.get(position);
        // Overlap test on half-open ranges: a cell whose bottom edge equals the band's top is out
        // of view.
        return cell.bottom * cellHeight > top && cell.top * cellHeight < bottom;
    }

    private void layout(View view, int position) {
        Rect cell = cells.get(position);
        int width = cell.width() * cellWidth;
        int height = cell.height() * cellHeight;
        // The decoration insets are taken out of the cell size, so the decorated view fills
        // exactly width x height.
        calculateItemDecorationsForChild(view, insets);
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, height - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
        int left = getPaddingLeft() + cell.left * cellWidth;
        // Subtracting scrollOffset turns grid coordinates into view coordinates.
        int top = getPaddingTop() + cell.top * cellHeight - scrollOffset;
        layoutDecorated(view, left, top, left + width, top + height);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return visibleHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        // The total grid height in pixels, which equals maxScroll plus the extent whenever the
        // grid is taller than the view.
        return rowCount * cellHeight;
    }
}

/*
 * Draws a row or column of circles, one for each pager page, and fills the current page's circle
 * with the selected colour. The constructor reads the piv_* attributes once. When the view is
 * attached, it finds the pager by id among its parent's descendants and binds to it. setViewPager
 * subscribes to page changes and, with dynamic count on, to the adapter's data changes. Both paths
 * end in updateCount, which refreshes the count, clamps the selection, toggles visibility and asks
 * for a new layout. onMeasure and onDraw share the same spacing arithmetic, so a change to one
 * must be matched in the other.
 */
package com.sellania.tinnganradio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.pageindicatorview.R;

/**
 * Dots under a ViewPager, one a page, the current one in the selected colour. Its piv_* attributes
 * (count, select, radius, padding, colours, orientation, auto visibility, dynamic count, the pager
 * by id) are read through com.rd.pageindicatorview.R.
 */
public class PageIndicatorViewCustom extends View implements ViewPager.OnPageChangeListener {

    /**
     * onMeasure and onDraw only test for equality with this value, so any other piv_orientation
     * value lays the dots out vertically.
     */
    private static final int HORIZONTAL = 0;

    /**
     * A single paint is shared by every dot, and onDraw resets its colour before each circle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Number of dots. It comes from piv_count until a bound pager with an adapter supplies its
     * page count.
     */
    private int count;
    /**
     * Index of the filled dot. updateCount clamps it to count - 1, or to 0 when there are no dots,
     * but onPageSelected stores any position unchecked.
     */
    private int selected;
    private int radius;
    private int padding;
    private int selectedColor;
    private int unselectedColor;
    private int orientation;
    private boolean autoVisibility;
    private boolean dynamicCount;
    private int viewPagerId;

    private ViewPager viewPager;
    /**
     * The adapter the observer is registered with, kept so it can be unregistered later even if
     * the pager has since been given another adapter.
     */
    private PagerAdapter observedAdapter;

    /**
     * Rereads the page count whenever the observed adapter reports a data change.
     */
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorViewCustom(Context context) {
        this(context, null);
    }

    public PageIndicatorViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        try {
            count = a.getInt(R.styleable.PageIndicatorView_piv_count, 0);
            selected = a.getInt(R.styleable.PageIndicatorView_piv_select, 0);
            // Pixel defaults come from density; at density 2 that gives radius 6 px and padding 12
            // px, and the int cast truncates fractional results.
            radius = a.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_radius, (int) (3 * density));
            padding = a.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_padding, (int) (6 * density));
            selectedColor = a.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#1565C0"));
            unselectedColor = a.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#BDBDBD"));
            orientation = a.getInt(R.styleable.PageIndicatorView_piv_orientation, HORIZONTAL);
            autoVisibility = a.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
            dynamicCount = a.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
            viewPagerId = a.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The id is only resolved when no pager was set in code, and the pager must sit under the
        // same parent view; an id that names something other than a ViewPager is ignored.
        if (viewPager == null && viewPagerId != View.NO_ID) {
            ViewParent parent = getParent();
            if (parent instanceof View) {
                View pager = ((View) parent).findViewById(viewPagerId);
                if (pager instanceof ViewPager) {
                    setViewPager((ViewPager) pager);
                }
            }
        }
    }

    /**
     * Follows the pager: one dot a page of its adapter, the current page selected.
     */
    public void setViewPager(ViewPager pager) {
        // Old listeners are removed before rebinding, so a previous pager or adapter cannot keep
        // changing this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(countObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        // Passing null unbinds the view, which keeps its last count and selection.
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(this);
        // The observer is registered only for the adapter present at this moment; an adapter set
        // on the pager later is not followed.
        if (dynamicCount && pager.getAdapter() != null) {
            observedAdapter = pager.getAdapter();
            observedAdapter.registerDataSetObserver(countObserver);
        }
        // The current item is read before updateCount so that its clamp applies to it; selected 4
        // with 3 pages becomes 2.
        selected = pager.getCurrentItem();
        updateCount();
    }

    private void updateCount() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            count = viewPager.getAdapter().getCount();
        }
        if (selected >= count) {
            selected = Math.max(0, count - 1);
        }
        // With auto visibility, one dot or none hides the view but keeps its space; a view the
        // caller set to GONE stays GONE.
        if (autoVisibility && getVisibility() != GONE) {
            setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        }
        // The measured size depends on count, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Dots change only on selection, so scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 3 dots with radius 6 and padding 12, the length is 3*12 + 2*12 = 60 px and the cross
        // size is 12 px; resolveSize then fits these to the parent's spec.
        int along = count <= 0 ? 0 : count * 2 * radius + (count - 1) * padding;
        int across = 2 * radius;
        int w = orientation == HORIZONTAL ? along : across;
        int h = orientation == HORIZONTAL ? across : along;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        for (int i = 0; i < count; i++) {
            // Centre of dot i along the axis; with radius 6 and padding 12, dot 2 sits at 6 + 2*24
            // = 54 px.
            int offset = radius + i * (2 * radius + padding);
            float x = getPaddingLeft() + (orientation == HORIZONTAL ? offset : radius);
            float y = getPaddingTop() + (orientation == HORIZONTAL ? radius : offset);
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}

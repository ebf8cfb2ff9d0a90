package com.sellania.kelib.component;

import com.sellania.kelib.R;
import com.sellania.kelib.component.customRecyclerView.loadmore.LoadMoreView;

/**
 * The library's load-more row (layout view_load_more): a spinner while loading, a retry text on
 * failure and an end text when there is nothing more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

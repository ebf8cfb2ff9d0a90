/*
 * Binds HomeNewsFragment's fields to views from an inflated layout, and unbind undoes that work
 * once. The constructor first lets the base binding do its part, then looks up each required view
 * by id and stores it in the fragment. It also attaches debounced click listeners that call the
 * fragment's loadFailClick and loadFailIconClick. The views that carry listeners are also kept
 * here, so unbind can detach those listeners after the fragment's fields are cleared.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class HomeNewsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private HomeNewsFragment target;

    /**
     * These two fields exist only so unbind can remove the click listeners later, because the
     * fragment's own fields are nulled first.
     */
    private View viewTvLoadFail;
    private View viewImvRefresh;

    public HomeNewsFragment_ViewBinding(final HomeNewsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingFail = Utils.findRequiredView(source, R.id.loadingFail, "field 'loadingFail'");
        // One lookup serves both the tvLoadFail field and its click handler, and a missing id
        // fails using the quoted description.
        View view = Utils.findRequiredView(source, R.id.tvLoadFail, "field 'tvLoadFail' and method 'loadFailClick'");
        target.tvLoadFail = Utils.castView(view, R.id.tvLoadFail, "field 'tvLoadFail'", TextView.class);
        viewTvLoadFail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadFailClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tvNewsCount, "field 'tvNewsCount'", TextView.class);
        target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
        // imvRefresh has no field on the fragment; it is looked up only so it can receive the
        // click handler.
        view = Utils.findRequiredView(source, R.id.imvRefresh, "method 'loadFailIconClick'");
        viewImvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadFailIconClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeNewsFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.loadingFail = null;
        target.tvLoadFail = null;
        target.recyclerView = null;
        target.tvNewsCount = null;
        target.imvMoveTop = null;

        viewTvLoadFail.setOnClickListener(null);
        this.viewTvLoadFail = null;
        viewImvRefresh.setOnClickListener(null);
        viewImvRefresh = null;

        // Parent bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }

}

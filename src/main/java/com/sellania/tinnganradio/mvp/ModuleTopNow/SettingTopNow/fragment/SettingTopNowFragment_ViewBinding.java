/*
 * Looks up the fragment's loading view, title text, list and back button in the inflated source
 * view, stores the first three on the fragment, and routes back-button clicks to its onBackClick.
 * unbind undoes all of this, and it can run only once after the constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class SettingTopNowFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SettingTopNowFragment target;

    /**
     * Kept so unbind can detach the click listener from the same back-button view it was set on.
     */
    private View viewBtnBack;

    public SettingTopNowFragment_ViewBinding(final SettingTopNowFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the text after the id
        // names the field in that error.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        viewBtnBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingTopNowFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.tvTitle = null;
        target.recyclerView = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;

        // The base bindings are cleared last, after this class's own fields and listener.
        super.unbind();
    }
}

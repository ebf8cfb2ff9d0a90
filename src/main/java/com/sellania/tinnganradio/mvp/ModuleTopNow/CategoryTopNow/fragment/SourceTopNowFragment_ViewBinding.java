/*
 * Connects a SourceTopNowFragment's fields and back button to views found under a root view, and
 * undoes this on unbind. The constructor looks up each view by id and wires the button's click to
 * onBackClick. unbind clears the same fields and listener, then lets the base binding clear its
 * own.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class SourceTopNowFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private SourceTopNowFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View btnBack;

    @UiThread
    public SourceTopNowFragment_ViewBinding(final SourceTopNowFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup is required: a missing id fails here, with the quoted field name in the
        // message.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        btnBack = view;
        // The debouncing listener ignores repeat clicks in quick succession before forwarding to
        // onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SourceTopNowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingView = null;
        target.tvTitle = null;
        target.recyclerView = null;

        btnBack.setOnClickListener(null);
        btnBack = null;

        // The base binding is unbound last, after this class has released its own fields.
        super.unbind();
    }
}

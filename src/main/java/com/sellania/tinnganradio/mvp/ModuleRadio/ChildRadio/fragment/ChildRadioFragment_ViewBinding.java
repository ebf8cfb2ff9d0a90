/*
 * Looks up the loading view, list and move-top button by id in the inflated view and assigns them
 * to the fragment after the base binding runs. unbind clears them again and then runs the base
 * unbind, so each binding can be cleared only once.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class ChildRadioFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChildRadioFragment target;

    public ChildRadioFragment_ViewBinding(ChildRadioFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws with the given field name when the id is missing from the
        // layout.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChildRadioFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are cleared before the base class clears its own.
        target.loadingView = null;
        target.recyclerView = null;
        target.imvMoveTop = null;

        super.unbind();
    }
}

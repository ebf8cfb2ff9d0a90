/*
 * Binds the fragment's recycler view and loading view after the base binding class binds its own
 * views. unbind clears both fields before calling the base unbind. No click listeners are set
 * here; the fragment wires its own in setUp.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class EditChildCategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private EditChildCategoriesFragment target;

    public EditChildCategoriesFragment_ViewBinding(EditChildCategoriesFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    }

    @Override
    public void unbind() {
        EditChildCategoriesFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;

        super.unbind();
    }
}

/*
 * Connects ChildContentDataFragment's loadingView and recyclerView fields to the inflated layout
 * by id, throwing if either view is missing or the list has the wrong type. unbind clears both
 * fields before the base class releases its own bindings.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class ChildContentDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChildContentDataFragment target;

  public ChildContentDataFragment_ViewBinding(ChildContentDataFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildContentDataFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;

    super.unbind();
  }
}

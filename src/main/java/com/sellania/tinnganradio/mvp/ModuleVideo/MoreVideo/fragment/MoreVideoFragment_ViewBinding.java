/*
 * ButterKnife binding that finds the fragment's loading view, list and back button in the inflated
 * layout and assigns them to its fields. unbind clears those fields and then hands off to the base
 * binding. The target is kept only between binding and unbind.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class MoreVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MoreVideoFragment target;

  public MoreVideoFragment_ViewBinding(MoreVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout, and the message names the field.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreVideoFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.btnBack = null;

    // The base binding clears its own fields after this class has cleared the three views.
    super.unbind();
  }
}

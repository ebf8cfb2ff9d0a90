/*
 * Builds a ButterKnife binding. On construction, it lets the base class bind its own fields, then
 * looks up loadingView, recyclerView and imvMoveTop in the inflated view and assigns them to the
 * fragment. A missing ID makes the lookup throw, so the layout must contain all three. unbind
 * clears these fields before the base ones, and a second call throws IllegalStateException.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class HomeVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeVideoFragment target;

  public HomeVideoFragment_ViewBinding(HomeVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.imvMoveTop = null;

    super.unbind();
  }
}

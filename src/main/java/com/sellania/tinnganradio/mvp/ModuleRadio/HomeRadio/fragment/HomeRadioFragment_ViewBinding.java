/*
 * Finds the fragment's three views by id in the inflated layout and assigns them to its fields,
 * after the base class has bound its own. unbind clears them and then the base fields.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class HomeRadioFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeRadioFragment target;

  public HomeRadioFragment_ViewBinding(HomeRadioFragment target, View source) {
    super(target, source);
    this.target = target;

    // The lookups fail if an id is missing, so the layout must contain loadingView, recycler_view
    // and imvMoveTop.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRadioFragment target = this.target;
    // A second call to unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.imvMoveTop = null;

    super.unbind();
  }
}

/*
 * ButterKnife binding for BaseFragment: the constructor looks up the refresh layout and unbind
 * clears it, after which the binding cannot be reused.
 */
package com.sellania.tinnganradio.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // This lookup is optional, so a layout without R.id.refresh leaves layout_refresh null instead
    // of failing.
    target.layout_refresh = Utils.findOptionalViewAsType(source, R.id.refresh, "field 'layout_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_refresh = null;
  }
}

/*
 * Connects MainNetNewsFragment's viewPager field to the tab_view_pager view on binding, failing if
 * the layout lacks that view with the required type, and clears the field on unbind. A second
 * unbind throws IllegalStateException because target is set to null the first time.
 */
package com.sellania.tinnganradio.mvp.MainNetNews;

import android.view.View;

import butterknife.internal.Utils;

import com.sellania.kelib.component.CustomViewPager;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class MainNetNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainNetNewsFragment target;

  public MainNetNewsFragment_ViewBinding(MainNetNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MainNetNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}

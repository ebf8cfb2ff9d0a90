/*
 * Wires TabRadioFragment's tab layout, view pager and search button to views found by id in the
 * source view, and undoes that wiring on unbind. Lookups are required, so a missing id fails at
 * construction. unbind clears the fields, detaches the click listener and then runs the base
 * unbind; it may run only once.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class TabRadioFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TabRadioFragment target;

  /**
   * Kept only so unbind can detach the listener set below.
   */
  private View btnSearchView;

  public TabRadioFragment_ViewBinding(final TabRadioFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearchClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    TabRadioFragment target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}

/*
 * Implements ButterKnife view binding for TabVideoFragment. The constructor finds the tab layout
 * and view pager in the inflated view and writes them into the fragment, and it routes search
 * button clicks to onSearchClick. The unbind method later clears these references and the
 * listener, then calls the base class unbind.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class TabVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound; set to null on unbind, so a second unbind can be detected.
   */
  private TabVideoFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnSearch;

  public TabVideoFragment_ViewBinding(TabVideoFragment target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes fail at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearchClick'");
    btnSearch = view;
    // The debouncing listener ignores rapid repeat clicks, so quick taps do not open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    TabVideoFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    btnSearch.setOnClickListener(null);
    btnSearch = null;

    super.unbind();
  }
}

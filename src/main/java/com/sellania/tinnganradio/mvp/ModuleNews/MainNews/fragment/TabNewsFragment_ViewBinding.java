/*
 * ButterKnife binding for TabNewsFragment: the constructor looks up tabLayout and viewPager by id,
 * failing if either is missing or of the wrong type, and wires the btnSearch view to
 * onSearchClick. unbind clears the fields and the click listener, then calls the base binding's
 * unbind.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class TabNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TabNewsFragment target;

  private View btnSearch;

  public TabNewsFragment_ViewBinding(final TabNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'viewPager'", ViewPager.class);
    btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearchClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens search
    // once.
    btnSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    TabNewsFragment target = this.target;
    // A second unbind finds target null and throws, since the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    btnSearch.setOnClickListener(null);
    btnSearch = null;

    super.unbind();
  }
}

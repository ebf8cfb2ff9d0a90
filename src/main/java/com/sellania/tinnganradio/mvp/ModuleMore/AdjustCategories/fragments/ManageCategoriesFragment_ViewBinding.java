/*
 * Connects ManageCategoriesFragment's view fields to the inflated layout and wires its back
 * button. The constructor looks up tab_layout, tvTitle and tab_view_pager by id and attaches a
 * click listener to btnBack that calls onBackClick; unbind reverses each step. The findRequired
 * lookups throw if the layout lacks an id or the view has the wrong type.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class ManageCategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ManageCategoriesFragment target;

  /**
   * Keeps the btnBack view so unbind can remove the listener it was given.
   */
  private View view7f0f0174;

  public ManageCategoriesFragment_ViewBinding(final ManageCategoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    view7f0f0174 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so onBackClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageCategoriesFragment target = this.target;
    // Clearing target first means a second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.viewPager = null;

    view7f0f0174.setOnClickListener(null);
    view7f0f0174 = null;

    // The subclass fields are released before the base class releases its own bindings.
    super.unbind();
  }
}

/*
 * Binds the fragment's title, pager and page indicator from its layout and wires the back and more
 * buttons to its handlers. The constructor uses required lookups, so a layout missing any of these
 * IDs fails at bind time. unbind reverses all of this: it nulls the fields, removes the click
 * listeners and then lets the base binding clear its own state. It can run once only, since target
 * is cleared on the first call.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;
import com.sellania.tinnganradio.widget.PageIndicatorViewCustom;

public class MainNewsDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainNewsDetailFragment target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View btnBackView;

  private View btnMoreView;

  public MainNewsDetailFragment_ViewBinding(final MainNewsDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorViewCustom.class);
    btnBackView = Utils.findRequiredView(source, R.id.btnBack, "method 'onNavBackClick'");
    // A debounced listener ignores a second click that arrives before the debounce resets.
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClick();
      }
    });
    btnMoreView = Utils.findRequiredView(source, R.id.btnMore, "method 'onMoreClick'");
    btnMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainNewsDetailFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.pageIndicatorView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;

    // Base bindings are released last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

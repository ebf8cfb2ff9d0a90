/*
 * Binds the native detail fragment's web container, back button and title, and routes back-button
 * clicks to the fragment's onNavBackClick. The clicked view is also kept in btnBackViewRef,
 * because unbind must detach its listener after the field itself is nulled; unbind may run only
 * once.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class NewsDetailNativeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsDetailNativeFragment target;

  /**
   * Raw reference to the back button, kept so unbind can still reach the view once target.btnBack
   * is null.
   */
  private View btnBackViewRef;

  public NewsDetailNativeFragment_ViewBinding(final NewsDetailNativeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", FrameLayout.class);
    View view;
    // The view is found once and then cast, so the field and the click listener share the same
    // reference.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onNavBackClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackViewRef = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailNativeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webLayout = null;
    target.btnBack = null;
    target.tvTitle = null;

    // Removing the listener lets go of the anonymous class, which holds the fragment through the
    // captured target.
    btnBackViewRef.setOnClickListener(null);
    btnBackViewRef = null;

    super.unbind();
  }
}

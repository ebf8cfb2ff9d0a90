/*
 * Binds NotiDataFragment's views and its back button from the layout, and unbind() clears them
 * again. The superclass binds and clears the base fragment's own views.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class NotiDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotiDataFragment target;

  private View viewBtnBack;

  public NotiDataFragment_ViewBinding(final NotiDataFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws when its id is missing from the layout, and the message names
    // the field or method.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    viewBtnBack = view;
    // A debouncing listener, so taps that follow each other too closely do not call onBackClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotiDataFragment target = this.target;
    // A second unbind() fails, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.tvTitle = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    super.unbind();
  }
}

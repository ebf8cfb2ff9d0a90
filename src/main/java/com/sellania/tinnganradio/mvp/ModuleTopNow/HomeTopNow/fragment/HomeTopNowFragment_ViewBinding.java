/*
 * Connects a HomeTopNowFragment to its inflated layout and later disconnects it. The constructor
 * looks up four views by id and stores them in the fragment's fields. It then puts debounced click
 * listeners on two buttons, which call the fragment's action methods. unbind reverses all of this
 * and then lets the base binding release what it set up.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class HomeTopNowFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; set to null on the first unbind, which is how
   * a second call is detected.
   */
  private HomeTopNowFragment target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View view7f0f019a;

  private View view7f0f019b;

  public HomeTopNowFragment_ViewBinding(final HomeTopNowFragment target, View source) {
    // The base binding runs first, so the fields it owns are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // field in that error.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toast_layout_root = Utils.findRequiredView(source, R.id.toastView, "field 'toast_layout_root'");
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvToast'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSourceNews, "method 'onSourceNewsAction'");
    view7f0f019a = view;
    // The debouncing listener ignores a click that comes in right behind another, so a fast double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSourceNewsAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefreshAction'");
    view7f0f019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshAction();
      }
    });
  }

  @Override
  public void unbind() {
    HomeTopNowFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.toast_layout_root = null;
    target.tvToast = null;

    view7f0f019a.setOnClickListener(null);
    view7f0f019a = null;
    view7f0f019b.setOnClickListener(null);
    view7f0f019b = null;

    // The base class is released last, after this class's own references are cleared.
    super.unbind();
  }
}

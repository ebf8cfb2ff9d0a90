/*
 * Looks up a category-news fragment's loading view, list, move-to-top image and title by id,
 * stores them in its fields and routes back-button taps to onBackClick. unbind clears those fields
 * and the button's listener, then lets the base binding finish. After unbind, the fragment's view
 * fields are null.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class CategoryNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CategoryNewsFragment target;

  private View viewBtnBack;

  public CategoryNewsFragment_ViewBinding(final CategoryNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // If the id is missing from the layout or the view has another type, findRequiredViewAsType
    // throws, and the message names the field.
    target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryNewsFragment target = this.target;
    // The target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.imvMoveTop = null;
    target.tvTitle = null;

    // Taking the listener off ends the route from the button back to the fragment.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    super.unbind();
  }
}

/*
 * Connects the fragment's fields to the views in its inflated layout and routes back-button clicks
 * to onBackAction. unbind undoes this: it clears the fields and the listener before the base class
 * clears its own bindings.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class EditCategoryNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditCategoryNewsFragment target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f0f0174;

  public EditCategoryNewsFragment_ViewBinding(final EditCategoryNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackAction'");
    view7f0f0174 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap calls onBackAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAction();
      }
    });
  }

  @Override
  public void unbind() {
    EditCategoryNewsFragment target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.loadingView = null;

    view7f0f0174.setOnClickListener(null);
    view7f0f0174 = null;

    // Runs last, so the base class clears its bindings only after this class has released its own.
    super.unbind();
  }
}

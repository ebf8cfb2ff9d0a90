/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view, casts it to the declared type and assigns it. It wires Done, Edit and Back to
 * their handler methods through debouncing click listeners. The clickable views are kept in fields
 * so unbind can detach their listeners later.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class SettingCategoryNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingCategoryNewsFragment target;

  private View view7f0f01e4;

  private View view7f0f01e3;

  private View view7f0f0174;

  public SettingCategoryNewsFragment_ViewBinding(final SettingCategoryNewsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type; the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'btnDone' and method 'onDoneCategoryAction'");
    target.btnDone = Utils.castView(view, R.id.tvDone, "field 'btnDone'", TextView.class);
    view7f0f01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneCategoryAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onEditCategoryAction'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", ImageView.class);
    view7f0f01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCategoryAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackAction'");
    view7f0f0174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAction();
      }
    });
  }

  @Override
  public void unbind() {
    SettingCategoryNewsFragment target = this.target;
    // Unbinding twice is an error: target is cleared on the first call, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields and removes the click listeners so the fragment and the views no
    // longer reference each other, then lets the base class clear its own bindings.
    target.recyclerView = null;
    target.tvTitle = null;
    target.btnDone = null;
    target.btnEdit = null;

    view7f0f01e4.setOnClickListener(null);
    view7f0f01e4 = null;
    view7f0f01e3.setOnClickListener(null);
    view7f0f01e3 = null;
    view7f0f0174.setOnClickListener(null);
    view7f0f0174 = null;

    super.unbind();
  }
}

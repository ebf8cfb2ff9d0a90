/*
 * Runs the parent binding, then looks up each bound view in the inflated layout and assigns it to
 * the fragment's fields; unbind clears them again. A missing id or a view of another type makes
 * findRequiredViewAsType throw, and the field name in the message points to the field.
 */
package com.sellania.tinnganradio.mvp.ManageNews.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class SelectTabsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectTabsFragment target;

  public SelectTabsFragment_ViewBinding(SelectTabsFragment target, View source) {
    super(target, source);

    this.target = target;

    // These lookups run in the constructor, so the fragment's views are set as soon as
    // ButterKnife.bind returns.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.cateListView, "field 'mListView'", ListView.class);
    target.mCompleteButton = Utils.findRequiredViewAsType(source, R.id.button_complete, "field 'mCompleteButton'", Button.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mAgreePolicyTv = Utils.findRequiredViewAsType(source, R.id.tvAgreePolicy, "field 'mAgreePolicyTv'", TextView.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.image_select_header, "field 'imageViewHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header_select, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields twice.
    this.target = null;

    target.mListView = null;
    target.mCompleteButton = null;
    target.mProgress = null;
    target.mAgreePolicyTv = null;
    target.imageViewHeader = null;
    target.tvHeader = null;

    // The fragment's own fields are cleared before the parent binding releases its fields.
    super.unbind();
  }
}

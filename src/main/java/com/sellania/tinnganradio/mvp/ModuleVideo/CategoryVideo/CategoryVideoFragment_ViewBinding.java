/*
 * Looks up the fragment's four views by id in the inflated layout and stores them in its fields,
 * after the base binding does its own part. unbind clears the same fields.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class CategoryVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CategoryVideoFragment target;

  public CategoryVideoFragment_ViewBinding(CategoryVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw if the layout lacks the id, naming the field in the message.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryVideoFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.imvMoveTop = null;
    target.tvTitle = null;

    super.unbind();
  }
}

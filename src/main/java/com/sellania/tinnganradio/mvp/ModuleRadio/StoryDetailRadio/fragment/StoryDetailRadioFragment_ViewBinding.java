/*
 * Finds the fragment's views in the inflated layout and assigns them to its fields. It also
 * attaches debounced click listeners that forward taps on the cover image to storyCoverClick and
 * on the back button to onBackClick. unbind reverses all of this once.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class StoryDetailRadioFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoryDetailRadioFragment target;

  /**
   * Kept so that unbind can remove the click listener; the back button has no field on the
   * fragment, so this is its only reference.
   */
  private View imgStoryCover;

  private View btnBack;

  @UiThread
  public StoryDetailRadioFragment_ViewBinding(StoryDetailRadioFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imvMoveTop = Utils.findRequiredViewAsType(source, R.id.imvMoveTop, "field 'imvMoveTop'", ImageView.class);
    // A required lookup throws if the layout lacks the ID. The error message names both the field
    // and the method that depend on it.
    View view = Utils.findRequiredView(source, R.id.imgStoryCover, "field 'imgStoryCover' and method 'storyCoverClick'");
    target.imgStoryCover = Utils.castView(view, R.id.imgStoryCover, "field 'imgStoryCover'", ImageView.class);
    imgStoryCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.storyCoverClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStoryName = Utils.findRequiredViewAsType(source, R.id.tvStoryName, "field 'tvStoryName'", TextView.class);
    target.tvStoryType = Utils.findRequiredViewAsType(source, R.id.tvStoryType, "field 'tvStoryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoryDetailRadioFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.imvMoveTop = null;
    target.imgStoryCover = null;
    target.tvTitle = null;
    target.tvStoryName = null;
    target.tvStoryType = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    imgStoryCover.setOnClickListener(null);
    imgStoryCover = null;
    btnBack.setOnClickListener(null);
    btnBack = null;

    // The parent's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}

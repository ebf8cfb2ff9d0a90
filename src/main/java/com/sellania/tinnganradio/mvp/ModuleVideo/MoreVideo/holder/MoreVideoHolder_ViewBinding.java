/*
 * Connects MoreVideoHolder's view fields to views found by id under the row's root view. unbind
 * clears those fields so the holder stops referencing the views.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;

public class MoreVideoHolder_ViewBinding implements Unbinder {
  private MoreVideoHolder target;

  public MoreVideoHolder_ViewBinding(MoreVideoHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvShapo = Utils.findRequiredViewAsType(source, R.id.tvShapo, "field 'tvShapo'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.imvImage, "field 'ivImage'", ImageView.class);
    // layout_content and overLay need only a View, so no type cast is checked for them.
    target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", FrameLayout.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
    target.overLay = Utils.findRequiredView(source, R.id.over_lay, "field 'overLay'");
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreVideoHolder target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above fires on a repeat call.
    this.target = null;

    target.tvTitle = null;
    target.tvCategory = null;
    target.tvDate = null;
    target.tvShapo = null;
    target.ivImage = null;
    target.layout_content = null;
    target.layout_video = null;
    target.btnPlay = null;
    target.overLay = null;
    target.ivSource = null;
  }
}

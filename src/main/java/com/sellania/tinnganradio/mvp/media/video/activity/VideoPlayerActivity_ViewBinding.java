/*
 * Binds the optional layout_video FrameLayout of a VideoPlayerActivity and clears it again on
 * unbind.
 */
package com.sellania.tinnganradio.mvp.media.video.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Optional lookup: the field stays null when the layout has no such view, instead of throwing.
    target.layout_video = Utils.findOptionalViewAsType(source, R.id.layout_video, "field 'layout_video'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_video = null;
  }
}

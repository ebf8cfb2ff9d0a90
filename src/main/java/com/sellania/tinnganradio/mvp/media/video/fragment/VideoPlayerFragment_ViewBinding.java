/*
 * Binds the player view and root layout of a VideoPlayerFragment on top of the base fragment's
 * bindings, and clears both on unbind.
 */
package com.sellania.tinnganradio.mvp.media.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.sellania.kelib.core.video.ExoPlayerView;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class VideoPlayerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoPlayerFragment target;

  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    // Required lookups throw if the layout lacks the view or it has a different type.
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'videoPlayerView'", ExoPlayerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
    target.rootView = null;

    // Own fields are cleared before the superclass releases its bindings; a repeated unbind has
    // already thrown above.
    super.unbind();
  }
}

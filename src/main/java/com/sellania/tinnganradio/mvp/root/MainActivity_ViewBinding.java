/*
 * ButterKnife binding for MainActivity. The superclass binds the video activity's views first,
 * then the music-player and fragment frames are looked up by id; unbind clears these two and then
 * the superclass's bindings.
 */
package com.sellania.tinnganradio.mvp.root;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.mvp.media.video.activity.VideoPlayerActivity_ViewBinding;

/**
 * Binds MainActivity's music-player and fragment frames on top of VideoPlayerActivity's binding.
 */
public class MainActivity_ViewBinding extends VideoPlayerActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a FrameLayout.
    target.layout_music_player = Utils.findRequiredViewAsType(source, R.id.layout_music_player, "field 'layout_music_player'", FrameLayout.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_music_player = null;
    target.fragment_container = null;

    super.unbind();
  }
}

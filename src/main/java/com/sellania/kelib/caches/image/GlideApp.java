package com.sellania.kelib.caches.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API, as Glide's annotation processor generates it: the request
 * managers that Glide builds come from GeneratedRequestManagerFactory, so they are GlideRequests.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * @see Glide#with(Context)
   */
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }
}

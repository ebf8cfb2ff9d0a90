/*
 * Supplies Glide's RequestManagerRetriever with request managers: each build call returns a new
 * GlideRequests bound to the lifecycle and tree node it is given.
 */
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.sellania.kelib.caches.image.GlideRequests;

/**
 * Generated factory: every RequestManager Glide hands out is a {@link GlideRequests}.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
    // GlideApp.with casts Glide.with's result to GlideRequests, and that cast depends on this
    // returning GlideRequests.
    return new GlideRequests(glide, lifecycle, treeNode);
  }
}

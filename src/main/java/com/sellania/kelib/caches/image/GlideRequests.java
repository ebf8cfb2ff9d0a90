/*
 * A Glide request manager that returns GlideRequest builders instead of plain ones and always
 * stores its options as GlideOptions. as() is the only place where builders are created. The other
 * as, load and download methods reuse the base logic and cast the result, and those casts rely on
 * that logic building through as().
 */
package com.sellania.kelib.caches.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * A {@link RequestManager} that returns {@link GlideRequest} builders and keeps its request
 * options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  /**
   * The suppression covers base construction calling overridable methods. setRequestOptions below
   * may therefore run before this constructor returns, so it uses no state of this class.
   */
  @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
  public GlideRequests(
      Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
    super(glide, lifecycle, treeNode);
  }

  /**
   * Every typed builder begins here, which is what makes the casts in the methods below hold.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    // The base asBitmap builds through as(Bitmap.class), so the result is a GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * Goes through asDrawable in the base manager, so the result is a Drawable GlideRequest.
   */
  @Override
  public GlideRequest<Drawable> load(Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * @see RequestManager#downloadOnly()
   * @see #download(Object)
   */
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * @see RequestManager#download(Object)
   */
  @Override
  public GlideRequest<File> download(Object model) {
    // The base download starts from downloadOnly, so it returns a File GlideRequest as well.
    return (GlideRequest<File>) super.download(model);
  }

  /**
   * @see RequestManager#asFile()
   * @see #downloadOnly()
   * @see #download(Object)
   */
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(RequestOptions toSet) {
    // Any options set on this manager, defaults included, end up as GlideOptions. GlideRequest
    // setters can then take the direct branch for options that came from here.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Copies toSet into a fresh GlideOptions instead of changing the caller's object.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}

/*
 * Turns RequestOptions' chainable setters into setters typed as GlideOptions, so app code can
 * chain them and pass the result on wherever GlideOptions is expected. Each override forwards to
 * the RequestOptions method with the same signature and casts what comes back. No fields or extra
 * logic are added, so everything, including locking and auto-cloning, behaves exactly as in
 * RequestOptions. Every override is final, so no subclass can narrow the return type again.
 */
package com.sellania.kelib.caches.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose setters return {@link GlideOptions}, as Glide's annotation
 * processor generates it for {@link MyAppGlideModule}. RequestOptions copies itself with
 * Object.clone, so auto-cloned options stay GlideOptions and every cast below holds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlideOptions extends RequestOptions implements Cloneable {

  // None of these setters changes anything itself: any check on the value, such as the range of
  // the multiplier, happens in the RequestOptions method.
  @Override
  public final GlideOptions sizeMultiplier(float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public final GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  // The strategy decides what the disk cache keeps for requests that use these options.
  @Override
  public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public final GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public final GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  public final GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public final GlideOptions fallback(int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @Override
  public final GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public final GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  public final GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  // True bypasses the in-memory cache only for requests that use these options.
  @Override
  public final GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  // Fixes the target size in pixels, so the size is no longer taken from the target view.
  @Override
  public final GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  // The single-value form uses the same size for both width and height.
  @Override
  public final GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  public final GlideOptions signature(Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  // The method is generic over T, so at compile time the value must match the Option's own type.
  @Override
  public final <T> GlideOptions set(Option<T> option, T value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public final GlideOptions decode(Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  public final GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  public final GlideOptions encodeQuality(int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @Override
  public final GlideOptions format(DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  public final GlideOptions frame(long value) {
    return (GlideOptions) super.frame(value);
  }

  @Override
  public final GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public final GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  public final GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  // This is the Bitmap-only form; the Class-typed forms further down name the resource type
  // explicitly.
  @Override
  public final GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public final GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  public final <T> GlideOptions optionalTransform(Class<T> clazz, Transformation<T> transformation) {
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }

  @Override
  public final <T> GlideOptions transform(Class<T> clazz, Transformation<T> transformation) {
    return (GlideOptions) super.transform(clazz, transformation);
  }

  // Drops the transformations set earlier on these options, such as centerCrop.
  @Override
  public final GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  // Merges other into these options; the cast assumes the result has this object's class, whatever
  // class other has.
  @Override
  public final GlideOptions apply(RequestOptions other) {
    return (GlideOptions) super.apply(other);
  }

  // Once the options are locked, RequestOptions refuses further changes through these setters
  // unless autoClone is on.
  @Override
  public final GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  // With autoClone on, each later setter works on a copy and returns it, so the original stays
  // unchanged and callers must keep the returned object.
  @Override
  public final GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  // The return type is narrowed from RequestOptions; the copy itself is made by RequestOptions.
  @Override
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
}

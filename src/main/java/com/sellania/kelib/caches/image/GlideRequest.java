/*
 * Extends Glide's request builder so that every option setter and every chained call returns a
 * GlideRequest, which keeps the fluent chain typed. Each option method follows the same pattern.
 * If the builder's mutable options are already GlideOptions, it changes them and stores the result
 * back in requestOptions. Otherwise it copies the current requestOptions into a new GlideOptions,
 * applies the one setting and replaces the field. The overrides at the end only narrow the return
 * type of base methods with a cast. The constructors are package-private, so instances come from
 * code in this package such as GlideRequests.
 */
package com.sellania.kelib.caches.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestBuilder} whose option methods apply {@link GlideOptions} and return
 * {@link GlideRequest}, so request and option calls can be chained in any order.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Builds a request for transcodeClass, starting from the state of other. getDownloadOnlyRequest
   * uses it to turn this request into one that yields a File.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * GlideRequests.as uses this to start a fresh request for the given resource class, bound to
   * that manager.
   */
  GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass) {
    super(glide, requestManager, transcodeClass);
  }

  /**
   * Starts a File request from this request's state and then adds the base class's download-only
   * options. The download therefore keeps the model and the settings already chained but produces
   * the file.
   */
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }
  /**
   * @see GlideOptions#sizeMultiplier(float)
   */
  public GlideRequest<TranscodeType> sizeMultiplier(float value) {
    // Checks the type of the current options. GlideOptions can take the setting directly; any
    // other type must be wrapped first so the GlideOptions setter is available.
    if (getMutableOptions() instanceof GlideOptions) {
      // The returned options are stored back in the field, because the mutable options object need
      // not be the one the field held before.
      requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(value);
    } else {
      // new GlideOptions().apply(requestOptions) copies every setting already made before adding
      // this one, so changing the type loses nothing. For example, a centerCrop from an earlier
      // apply of plain RequestOptions survives a later sizeMultiplier(0.5f).
      requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(value);
    }
    // Returning this keeps the chain on the same builder; no option method creates a new request.
    return this;
  }
  /**
   * @see GlideOptions#useUnlimitedSourceGeneratorsPool(boolean)
   */
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    // Uses the same two-branch pattern as sizeMultiplier; only the flag handed to the options
    // differs.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
    }
    return this;
  }
  /**
   * @see GlideOptions#onlyRetrieveFromCache(boolean)
   */
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // In Glide's options, true makes the load fail rather than fetch the resource when it is not
    // already cached.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
    }
    return this;
  }
  /**
   * @see GlideOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    // The strategy is set on the options object, so a later call on the same chain replaces an
    // earlier one.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
    }
    return this;
  }
  /**
   * @see GlideOptions#priority(Priority)
   */
  public GlideRequest<TranscodeType> priority(Priority priority) {
    // Priority only affects the order in which Glide starts pending loads; the options store it
    // unchanged.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
    }
    return this;
  }
  /**
   * @see GlideOptions#placeholder(Drawable)
   */
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    // Drawable overload of placeholder; the int overload below takes a resource id through the
    // same wrapping step.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
    }
    return this;
  }
  /**
   * @see GlideOptions#placeholder(int)
   */
  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    // The resource id is passed on as given and is resolved by Glide when the placeholder is
    // shown.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
    }
    return this;
  }
  /**
   * @see GlideOptions#fallback(Drawable)
   */
  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    // In Glide, the fallback is shown when the model passed to load is null.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
    }
    return this;
  }
  /**
   * @see GlideOptions#fallback(int)
   */
  public GlideRequest<TranscodeType> fallback(int resourceId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
    }
    return this;
  }
  /**
   * @see GlideOptions#error(Drawable)
   */
  public GlideRequest<TranscodeType> error(Drawable drawable) {
    // The error image is shown when the load fails; the int overload below takes a resource id
    // instead.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
    }
    return this;
  }
  /**
   * @see GlideOptions#error(int)
   */
  public GlideRequest<TranscodeType> error(int resourceId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
    }
    return this;
  }
  /**
   * @see GlideOptions#theme(Resources.Theme)
   */
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
    // The theme is kept in the options and used when Glide resolves resource-id drawables such as
    // placeholder, error and fallback.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
    }
    return this;
  }
  /**
   * @see GlideOptions#skipMemoryCache(boolean)
   */
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    // true makes this load neither read from nor write to Glide's memory cache; the disk cache
    // setting is separate.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(skip);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(skip);
    }
    return this;
  }
  /**
   * @see GlideOptions#override(int, int)
   */
  public GlideRequest<TranscodeType> override(int width, int height) {
    // The sizes are passed unchanged. For example, override(200, 100) asks for a 200 by 100 pixel
    // target instead of the view's measured size.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
    }
    return this;
  }
  /**
   * @see GlideOptions#override(int)
   */
  public GlideRequest<TranscodeType> override(int size) {
    // In Glide's options the single value is used for both sides, so override(300) is the same as
    // override(300, 300).
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).override(size);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).override(size);
    }
    return this;
  }
  /**
   * @see GlideOptions#signature(Key)
   */
  public GlideRequest<TranscodeType> signature(Key signature) {
    // The signature becomes part of the cache key, so a different key forces a separate cache
    // entry for the same model.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).signature(signature);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).signature(signature);
    }
    return this;
  }
  /**
   * @see GlideOptions#set(Option, T)
   */
  public <T> GlideRequest<TranscodeType> set(Option<T> option, T value) {
    // Because the method is generic in T, the value's type must match the option's type at compile
    // time.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
    }
    return this;
  }
  /**
   * @see GlideOptions#decode(Class)
   */
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
    // Restricts decoding to the given class in the options; the request's transcode type stays the
    // same.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).decode(clazz);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).decode(clazz);
    }
    return this;
  }
  /**
   * @see GlideOptions#encodeFormat(Bitmap.CompressFormat)
   */
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    // The encode format and the quality below apply when Glide encodes a transformed bitmap into
    // its disk cache.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
    }
    return this;
  }
  /**
   * @see GlideOptions#encodeQuality(int)
   */
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    // Glide's options take a quality from 0 to 100 here.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(value);
    }
    return this;
  }
  /**
   * @see GlideOptions#format(DecodeFormat)
   */
  public GlideRequest<TranscodeType> format(DecodeFormat format) {
    // The decode format is stored on the options and read when the bitmap is decoded.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).format(format);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).format(format);
    }
    return this;
  }
  /**
   * @see GlideOptions#frame(long)
   */
  public GlideRequest<TranscodeType> frame(long value) {
    // The value is passed unchanged to the frame option of the options.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).frame(value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).frame(value);
    }
    return this;
  }
  /**
   * @see GlideOptions#downsample(DownsampleStrategy)
   */
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    // The strategy decides how the source is scaled down to the target size while it is decoded.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
    }
    return this;
  }
  /**
   * @see GlideOptions#optionalCenterCrop()
   */
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // In Glide, an optional transform is applied only to resource types it supports and is skipped
    // for the others; the plain variants below require support.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
    }
    return this;
  }
  /**
   * @see GlideOptions#centerCrop()
   */
  public GlideRequest<TranscodeType> centerCrop() {
    // Uses the same wrapping step as the other setters, so a crop added after a plain
    // RequestOptions apply keeps the earlier settings.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
    }
    return this;
  }
  /**
   * @see GlideOptions#optionalFitCenter()
   */
  public GlideRequest<TranscodeType> optionalFitCenter() {
    // Optional counterpart of fitCenter, with the same skip-if-unsupported behaviour as
    // optionalCenterCrop.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
    }
    return this;
  }
  /**
   * @see GlideOptions#fitCenter()
   */
  public GlideRequest<TranscodeType> fitCenter() {
    // fitCenter and centerCrop are both transformations on the same options, so whichever is
    // chained later decides the result.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
    }
    return this;
  }
  /**
   * @see GlideOptions#optionalCenterInside()
   */
  public GlideRequest<TranscodeType> optionalCenterInside() {
    // Optional counterpart of centerInside.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
    }
    return this;
  }
  /**
   * @see GlideOptions#centerInside()
   */
  public GlideRequest<TranscodeType> centerInside() {
    // The wrapping branch runs only when the current options are not yet GlideOptions.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).centerInside();
    }
    return this;
  }
  /**
   * @see GlideOptions#optionalCircleCrop()
   */
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    // Optional counterpart of circleCrop.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
    }
    return this;
  }
  /**
   * @see GlideOptions#circleCrop()
   */
  public GlideRequest<TranscodeType> circleCrop() {
    // The setting changes the shared requestOptions field, not a copy held by the caller.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
    }
    return this;
  }
  /**
   * @see GlideOptions#transform(Transformation)
   */
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    // Bitmap-only transform, applied through the same two-branch update.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
    }
    return this;
  }
  /**
   * @see GlideOptions#optionalTransform(Transformation)
   */
  public GlideRequest<TranscodeType> optionalTransform(
      Transformation<Bitmap> transformation) {
    // Optional form of transform(Transformation): resource types the bitmap transformation cannot
    // handle are left as they are.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
    }
    return this;
  }
  /**
   * @see GlideOptions#optionalTransform(Class, Transformation)
   */
  public <T> GlideRequest<TranscodeType> optionalTransform(
      Class<T> clazz, Transformation<T> transformation) {
    // The class argument ties the transformation to one resource type, and the generic T makes the
    // two agree at compile time.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(clazz, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(clazz, transformation);
    }
    return this;
  }
  /**
   * @see GlideOptions#transform(Class, Transformation)
   */
  public <T> GlideRequest<TranscodeType> transform(
      Class<T> clazz, Transformation<T> transformation) {
    // The required form for a single resource class, unlike optionalTransform above.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transform(clazz, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transform(clazz, transformation);
    }
    return this;
  }
  /**
   * @see GlideOptions#dontTransform()
   */
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears the transformations set on these options, so it undoes earlier crop or transform
    // calls in the chain.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
    }
    return this;
  }
  /**
   * @see GlideOptions#dontAnimate()
   */
  public GlideRequest<TranscodeType> dontAnimate() {
    // Turns off the transition animation on the options, so the resource appears without a fade.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
    }
    return this;
  }

  /**
   * The cast holds because the base apply returns this builder, which is a GlideRequest. The
   * options passed here may be plain RequestOptions, which is why each setter above checks the
   * type.
   */
  @Override
  public GlideRequest<TranscodeType> apply(RequestOptions options) {
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  /**
   * The same narrowing cast as apply; the transition options are stored by the base class.
   */
  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  /**
   * The listener is registered by the base builder; this override only keeps the GlideRequest
   * return type.
   */
  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  /**
   * The thumbnail builder runs alongside this request; the cast relies on the base method
   * returning this builder.
   */
  @Override
  public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  /**
   * A float thumbnail loads the same model at that fraction of the size, as the base builder
   * defines.
   */
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * Each load overload sets the model in the base builder and returns the same builder, cast back
   * to GlideRequest.
   */
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    // The string is handed to the base builder as the model unchanged.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    // Uri model, stored by the base builder.
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequest<TranscodeType> load(File file) {
    // File model, stored by the base builder.
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    // Resource id model; Integer allows null, which the base builder accepts as a model.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> load(URL url) {
    // URL model, stored by the base builder.
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @Override
  public GlideRequest<TranscodeType> load(byte[] model) {
    // Byte array model, stored by the base builder.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // The cast relies on the base copy keeping the runtime class GlideRequest.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}

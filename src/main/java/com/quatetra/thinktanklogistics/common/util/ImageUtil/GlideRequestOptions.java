/*
 * Thin, chainable wrappers over Glide's RequestOptions that return GlideRequestOptions instead of
 * the base type. Each method calls one superclass setter and casts its result back.
 * GlideRequestBuilder and GlideRequestManager use them to keep a request's options in this type.
 * Several names differ from the setter they call: withOption sets the signature, withResourceClass
 * sets the decode class, and withErrorPlaceholder sets the error drawable.
 */
package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

@SuppressWarnings("ALL")
public final class GlideRequestOptions
    extends com.bumptech.glide.request.RequestOptions
    implements Cloneable
{

  /**
   * Scales the loaded size against the target, for example 0.5 on a 400-pixel view decodes at 200
   * pixels; the annotation limits it to the 0 to 1 range.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions withSizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier
  ) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withSkipMemoryCache(boolean flag) {
    // With true the in-memory cache is bypassed for this request, while the disk cache strategy
    // still applies.
    return (GlideRequestOptions) super.skipMemoryCache(flag);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withDiskCacheStrategy(
      @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy
  ) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withPriority(
      @NonNull Priority priority
  ) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withPlaceholder(
      @DrawableRes int resourceId
  ) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withErrorPlaceholder(@DrawableRes int resourceId) {
    // The drawable shown when loading fails; with no fallback set, a null model also ends up here.
    return (GlideRequestOptions) super.error(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withOnlyRetrieveFromCache(boolean flag) {
    // With true, nothing is fetched: the load completes only from cache and otherwise fails.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withOverrideSize(int width, int height) {
    // Fixes the decode size in pixels, for example 200 by 100, instead of taking it from the
    // target view.
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withOption(@NonNull Key option) {
    // The key joins the cache key, so changing it skips any cached copy made under another key.
    return (GlideRequestOptions) super.signature(option);
  }

  @CheckResult
  public final GlideRequestOptions copyOptions() {
    // Copies the options so the copy can be changed without affecting these.
    return (GlideRequestOptions) super.clone();
  }

  @CheckResult
  @NonNull
  public final <T> GlideRequestOptions withOptionValue(
      @NonNull Option<T> key, @NonNull T value
  ) {
    // Sets a single typed option value keyed by the given Option.
    return (GlideRequestOptions) super.set(key, value);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withResourceClass(
      @NonNull Class<?> resourceClass
  ) {
    // Calls decode, which sets the resource class the load must decode to.
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withDownsample(
      @NonNull DownsampleStrategy downsampleStrategy
  ) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withBitmapTransform(
      @NonNull Transformation<Bitmap> transformation
  ) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withRequestOptions(
      @NonNull com.bumptech.glide.request.RequestOptions requestOptions
  ) {
    // Applies the other options' settings onto these, which is how plain options are turned into
    // this type elsewhere.
    return (GlideRequestOptions) super.apply(requestOptions);
  }

  @NonNull
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }
}

package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

@SuppressWarnings("ALL")
public final class GlideRequestOptions
    extends com.bumptech.glide.e.e
    implements Cloneable
{

  /**
   * Each method here only narrows the return type of the inherited option call so chains stay
   * typed as GlideRequestOptions.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions withSizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier
  ) {
    // sizeMultiplier must lie in 0.0..1.0, for example 0.5 requests half-size images.
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withSkipMemoryCache(boolean flag) {
    return (GlideRequestOptions) super.a(flag);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withDiskCacheStrategy(
      @NonNull com.bumptech.glide.load.b.i diskCacheStrategy
  ) {
    return (GlideRequestOptions) super.b(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withPriority(
      @NonNull i priority
  ) {
    return (GlideRequestOptions) super.a(priority);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withPlaceholder(
      @DrawableRes int resourceId
  ) {
    return (GlideRequestOptions) super.a(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withErrorPlaceholder(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.b(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withOnlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.b(flag);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withOverrideSize(int width, int height) {
    // Width and height in pixels; the decoded image targets this size rather than the view's.
    return (GlideRequestOptions) super.a(width, height);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withOption(@NonNull g option) {
    return (GlideRequestOptions) super.b(option);
  }

  /**
   * Returns a copy, so later changes do not touch the options it came from.
   */
  @CheckResult
  public final GlideRequestOptions copyOptions() {
    return (GlideRequestOptions) super.a();
  }

  @CheckResult
  @NonNull
  public final <T> GlideRequestOptions withOptionValue(
      @NonNull h<T> key, @NonNull T value
  ) {
    return (GlideRequestOptions) super.a(key, value);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withResourceClass(
      @NonNull Class<?> resourceClass
  ) {
    return (GlideRequestOptions) super.b(resourceClass);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withDownsample(
      @NonNull j downsampleStrategy
  ) {
    return (GlideRequestOptions) super.a(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.d();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.e();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.f();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.g();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions withBitmapTransform(
      @NonNull l<Bitmap> transformation
  ) {
    return (GlideRequestOptions) super.a(transformation);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.h();
  }

  /**
   * Merges another options object into this one; the builders use it to wrap plain options.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions withRequestOptions(
      @NonNull com.bumptech.glide.e.e requestOptions
  ) {
    return (GlideRequestOptions) super.a(requestOptions);
  }

  @NonNull
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.i();
  }

  @NonNull
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.j();
  }
}

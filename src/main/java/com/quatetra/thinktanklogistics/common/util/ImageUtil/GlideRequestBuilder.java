/*
 * Extends Glide's request builder with chainable setters that keep the request's options typed as
 * GlideRequestOptions. Each setter takes the builder's mutable options. If they are already a
 * GlideRequestOptions it changes them in place; if not, it copies them into a new
 * GlideRequestOptions and then applies the change, so later setters find the typed options. Some
 * names differ from what they set: withCrossFade sets cache-only loading, withCrossFadeDefault
 * applies a circle crop, and withOption sets the signature key.
 */
package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;

@SuppressWarnings("ALL")
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Package-private; GlideRequestManager.as creates these builders, and they are not built
   * directly elsewhere.
   */
  GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(
      @NonNull DiskCacheStrategy diskCacheStrategy) {
    // If a plain RequestOptions is present, withRequestOptions first copies every setting from it,
    // so no earlier setting is lost when the wrapper takes its place.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withDiskCacheStrategy(diskCacheStrategy);
    } else {
      this.requestOptions = new GlideRequestOptions()
          .withRequestOptions(this.requestOptions)
          .withDiskCacheStrategy(diskCacheStrategy);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withPlaceholder(@DrawableRes int resourceId) {
    // Sets the drawable shown while the load is running.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withPlaceholder(resourceId);
    } else {
      this.requestOptions = new GlideRequestOptions()
          .withRequestOptions(this.requestOptions)
          .withPlaceholder(resourceId);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withErrorPlaceholder(@DrawableRes int resourceId) {
    // Sets the drawable shown when the load fails.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withErrorPlaceholder(resourceId);
    } else {
      this.requestOptions = new GlideRequestOptions()
          .withRequestOptions(this.requestOptions)
          .withErrorPlaceholder(resourceId);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withCrossFade(boolean flag) {
    // Despite the name, this sets onlyRetrieveFromCache: with true, the load fails to the error
    // image when the image is not already cached rather than fetching it.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withOnlyRetrieveFromCache(flag);
    } else {
      this.requestOptions = new GlideRequestOptions()
          .withRequestOptions(this.requestOptions)
          .withOnlyRetrieveFromCache(flag);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withOption(@NonNull Key option) {
    // The key becomes the request signature, part of the cache key, so a new key such as a fresh
    // timestamp forces a new fetch.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withOption(option);
    } else {
      this.requestOptions = new GlideRequestOptions()
          .withRequestOptions(this.requestOptions)
          .withOption(option);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withCrossFadeDefault() {
    // Applies a circle crop, so every caller of this method, loadImage and loadAvatar included,
    // gets a round image.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      this.requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
    } else {
      this.requestOptions = new GlideRequestOptions().withRequestOptions(this.requestOptions).circleCrop();
    }
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    // Merges the given options onto the builder's own options through the superclass apply.
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
    // The casts here and below hold because the superclass returns this same builder.
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> loadString(@Nullable String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  @CheckResult
  public GlideRequestBuilder<TranscodeType> cloneBuilder() {
    // The superclass clone copies the builder, so it still has this class's type and the cast
    // holds.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  // Overrides to support cloning.
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // Routes the standard clone through cloneBuilder so a copy keeps the typed return.
    return this.cloneBuilder();
  }
}

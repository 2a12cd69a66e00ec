package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.g;

@SuppressWarnings("ALL")
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType>
    implements Cloneable {
  GlideRequestBuilder(@NonNull e_2 glide, @NonNull l requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(
      @NonNull i diskCacheStrategy) {
    // If the current options are already GlideRequestOptions they are extended in place. Otherwise
    // they are first merged into a new GlideRequestOptions so earlier settings survive.
    if (a() instanceof GlideRequestOptions) {
      this.b = ((GlideRequestOptions) a()).withDiskCacheStrategy(diskCacheStrategy);
    } else {
      this.b = new GlideRequestOptions()
          .withRequestOptions(this.b)
          .withDiskCacheStrategy(diskCacheStrategy);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withPlaceholder(@DrawableRes int resourceId) {
    if (a() instanceof GlideRequestOptions) {
      this.b = ((GlideRequestOptions) a()).withPlaceholder(resourceId);
    } else {
      this.b = new GlideRequestOptions()
          .withRequestOptions(this.b)
          .withPlaceholder(resourceId);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withErrorPlaceholder(@DrawableRes int resourceId) {
    if (a() instanceof GlideRequestOptions) {
      this.b = ((GlideRequestOptions) a()).withErrorPlaceholder(resourceId);
    } else {
      this.b = new GlideRequestOptions()
          .withRequestOptions(this.b)
          .withErrorPlaceholder(resourceId);
    }
    return this;
  }

  /**
   * Despite its name this sets only-retrieve-from-cache: passing true makes loads that miss the
   * cache fail.
   */
  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withCrossFade(boolean flag) {
    if (a() instanceof GlideRequestOptions) {
      this.b = ((GlideRequestOptions) a()).withOnlyRetrieveFromCache(flag);
    } else {
      this.b = new GlideRequestOptions()
          .withRequestOptions(this.b)
          .withOnlyRetrieveFromCache(flag);
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withOption(@NonNull g option) {
    if (a() instanceof GlideRequestOptions) {
      this.b = ((GlideRequestOptions) a()).withOption(option);
    } else {
      this.b = new GlideRequestOptions()
          .withRequestOptions(this.b)
          .withOption(option);
    }
    return this;
  }

  /**
   * Despite its name this applies circleCrop, so every image loaded through it is cropped to a
   * circle.
   */
  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> withCrossFadeDefault() {
    if (a() instanceof GlideRequestOptions) {
      this.b = ((GlideRequestOptions) a()).circleCrop();
    } else {
      this.b = new GlideRequestOptions().withRequestOptions(this.b).circleCrop();
    }
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull com.bumptech.glide.e.e requestOptions) {
    // The cast relies on the super call returning this same builder.
    return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.a(model);
  }

  @CheckResult
  @NonNull
  public GlideRequestBuilder<TranscodeType> loadString(@Nullable String string) {
    return (GlideRequestBuilder<TranscodeType>) super.a(string);
  }

  @CheckResult
  public GlideRequestBuilder<TranscodeType> cloneBuilder() {
    return (GlideRequestBuilder<TranscodeType>) super.b();
  }

  // Overrides to support cloning.
  @SuppressWarnings("CheckResult")
  @Override
  public Object clone() {
    // clone is routed through cloneBuilder so copies keep the GlideRequestBuilder type.
    return this.cloneBuilder();
  }
}

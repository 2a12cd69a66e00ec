package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l;
import com.bumptech.glide.manager.h;
import com.bumptech.glide.manager.m;

@SuppressWarnings("ALL")
public class GlideRequestManager extends l {

  public GlideRequestManager(@NonNull e_2 glide, @NonNull h lifecycle,
      @NonNull m treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult
  @NonNull
  public <ResourceType> GlideRequestBuilder<ResourceType> asType(
      @NonNull Class<ResourceType> resourceClass) {
    // Fields a and b inherited from the superclass are passed straight through as the glide
    // instance and context.
    return new GlideRequestBuilder<ResourceType>(a, this, resourceClass, b);
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.f();
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.g();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
    return (GlideRequestBuilder<Drawable>) super.a(string);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadObject(@Nullable Object model) {
    return (GlideRequestBuilder<Drawable>) super.a(model);
  }

  // 默认请求参数统一包装为GlideRequestOptions
  @Override
  protected void a(@NonNull com.bumptech.glide.e.e requestOptions) {
    if (requestOptions instanceof GlideRequestOptions) {
      super.a(requestOptions);
    } else {
      super.a(new GlideRequestOptions().withRequestOptions(requestOptions));
    }
  }
}

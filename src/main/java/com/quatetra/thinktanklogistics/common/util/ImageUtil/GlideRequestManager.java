/*
 * Glide request manager whose builders are all GlideRequestBuilder and whose default options are
 * always held as GlideRequestOptions. as creates the typed builder. The asBitmap, asDrawable and
 * load methods cast the superclass results to it, relying on those results being made through as.
 * setRequestOptions wraps plain options, so the builder's typed setters find their own options
 * type.
 */
package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

@SuppressWarnings("ALL")
public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Overriding this is what makes the casts in the methods below hold, since the builders they
   * return are made here.
   */
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Fields glide and context inherited from the superclass are passed straight through as the
    // glide instance and context.
    return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public GlideRequestBuilder<Drawable> loadObject(@Nullable Object model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  // 默认请求参数统一包装为GlideRequestOptions
  @Override
  protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    // Plain options are copied into a new GlideRequestOptions with withRequestOptions, so every
    // setting carries over while the type changes.
    if (requestOptions instanceof GlideRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideRequestOptions().withRequestOptions(requestOptions));
    }
  }
}

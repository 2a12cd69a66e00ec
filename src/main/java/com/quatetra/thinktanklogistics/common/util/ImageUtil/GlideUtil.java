/*
 * Entry points for typed Glide requests: both overloads cast what Glide.with returns to
 * GlideRequestManager, and a different manager type there fails with a ClassCastException.
 */
package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * glide工具
 */
@SuppressWarnings("ALL")
public final class GlideUtil {

  @NonNull
  public static GlideRequestManager with(@NonNull Context context) {
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager with(@NonNull FragmentActivity activity) {
    // The activity overload ties requests to that activity's lifecycle instead of to a general
    // context.
    return (GlideRequestManager) Glide.with(activity);
  }
}

package com.quatetra.thinktanklogistics.common.util.ImageUtil;

/**
 * Glide应用模块
 */
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}

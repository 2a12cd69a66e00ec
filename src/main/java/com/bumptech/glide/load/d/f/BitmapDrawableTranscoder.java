package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.g.i;
import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.d.a.p;

public class BitmapDrawableTranscoder implements e<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // The resources are checked once here, so every later transcode can use them without a
        // null test.
        this.resources = i.a(resources);
    }

    @Override
    @Nullable
    public u<BitmapDrawable> a(@NonNull u<Bitmap> bitmap, @NonNull com.bumptech.glide.load.i options) {
        // Wraps the decoded bitmap resource so the drawable is built against these resources; the
        // density of the resulting drawable follows them.
        return p.a(this.resources, bitmap);
    }
}

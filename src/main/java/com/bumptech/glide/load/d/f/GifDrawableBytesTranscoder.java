package com.bumptech.glide.load.d.f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.g.a_2;
import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.d.b.b_2;
import com.bumptech.glide.load.d.e.c_2;
import com.bumptech.glide.load.i;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements e<c_2, byte[]> {
    @Override
    @Nullable
    public u<byte[]> a(@NonNull u<c_2> toTranscode, @NonNull i options) {
        // Reads the raw bytes held by the decoded GIF, so the result is the encoded GIF data
        // rather than any rendered frame.
        ByteBuffer byteBuffer = toTranscode.d().c();
        // The buffer is turned into a byte array and wrapped as a new resource; the GIF resource
        // passed in is not released here.
        return new b_2(a_2.a(byteBuffer));
    }
}

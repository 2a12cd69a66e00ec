package com.bumptech.glide.load.d.f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        // Reads the raw bytes held by the decoded GIF, so the result is the encoded GIF data
        // rather than any rendered frame.
        ByteBuffer byteBuffer = toTranscode.get().getBuffer();
        // The buffer is turned into a byte array and wrapped as a new resource; the GIF resource
        // passed in is not released here.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}

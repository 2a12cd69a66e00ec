/*
 * Loads images into views through the typed Glide wrappers, for banner slides, general images and
 * avatars, and saves a bitmap as a JPEG in the app cache directory. The banner library calls
 * displayImage, which goes to loadBannerImage with the view cast to ImageView. loadImage and
 * loadAvatar use the application context, and both pass through withCrossFadeDefault, which
 * applies a circle crop. saveBitmapToFile returns the written file, or null if opening, writing or
 * closing it fails.
 */
package com.quatetra.thinktanklogistics.common.util.ImageUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.CacheDirUtils;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * banner图片加载器及图片工具
 */
@SuppressWarnings("ALL")
public class BannerImageLoader extends ImageLoader {
    /**
     * The banner library hands over a plain View; anything that is not an ImageView fails the cast
     * with a ClassCastException.
     */
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadBannerImage(context, path, (ImageView) imageView);
    }

    // 加载图片，带占位图和错误图
    public static void loadImage(String path, ImageView imageView, int place, int err) {
        // The application context is used whatever view is loaded, and withCrossFadeDefault here
        // also circle-crops the image.
        GlideUtil.with(MyApplication.getAppContext().getApplicationContext())
            .loadString(path)
            .withPlaceholder(place)
            .withErrorPlaceholder(err)
            .withCrossFadeDefault()
            .into(imageView);
    }

    // 加载头像，每次使用新的签名以获取最新图片
    public static void loadAvatar(String glideUrl, ImageView imageView) {
        // A signature from the current time makes each call a new cache key, so the avatar is
        // fetched again every time. It also goes through withCrossFadeDefault, which circle-crops it.
        GlideUtil.with(MyApplication.getAppContext().getApplicationContext())
            .loadString(glideUrl)
            .withDiskCacheStrategy(DiskCacheStrategy.NONE)
            .withOption(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
            .withPlaceholder(R.mipmap.iv_avatar_bg)
            .withErrorPlaceholder(R.mipmap.iv_avatar_bg)
            .withCrossFadeDefault()
            .into(imageView);
    }

    /**
     * loadObject accepts any model Glide can load. The same banner drawable serves as both
     * placeholder and error image, and no crop is applied.
     */
    public void loadBannerImage(Context context, Object path, ImageView imageView) {
        GlideUtil.with(context)
            .loadObject(path)
            .withPlaceholder(R.mipmap.iv_bg_banner)
            .withErrorPlaceholder(R.mipmap.iv_bg_banner)
            .into(imageView);
    }

    /**
     * 保存图片到文件
     * @param bitmap 位图
     * @return 文件
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        // The bitmap is JPEG at quality 100, in a .jpg file.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // write to the same file and the later one replaces the earlier.
        String gdayTime = System.currentTimeMillis()+"";
        String filename = gdayTime;
        File file = new File(CacheDirUtils.getCacheDir(), filename + ".jpg");
        // 创建FileOutputStream对象
        FileOutputStream outputStream = null;
        // The outer catch covers failure to open the file and failure in the close in finally; a
        // close that throws after a good write still ends with null.
        try {
            // 创建FileOutputStream对象
            outputStream = new FileOutputStream(file);
            // 写入二进制流
            try {
                outputStream.write(baos.toByteArray());
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // null when writing failed, as when no file was chosen
                file = null;
            } finally {
                outputStream.close();
            }
        } catch (IOException e){
            e.printStackTrace();
            file = null;
        }
        return file;
    }
}

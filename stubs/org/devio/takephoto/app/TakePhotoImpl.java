// Replacement for TakePhoto's implementation: camera, gallery and crop through Android intents.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Results come back in onActivityResult under REQUEST_CAPTURE, REQUEST_PICK and REQUEST_CROP. */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 1001;
    public static final int REQUEST_PICK = 1002;
    public static final int REQUEST_CROP = 1003;
    /** Extra on the camera intent: the path of the file the photo goes to. */
    public static final String EXTRA_FILE = "org.devio.takephoto.FILE";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private File shotFile;
    private File cropFile;
    private int limit = 1;
    private static int fileCount;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    private Activity activity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        String shot = savedInstanceState.getString("takephoto.shot");
        String crop = savedInstanceState.getString("takephoto.crop");
        shotFile = shot == null ? null : new File(shot);
        cropFile = crop == null ? null : new File(crop);
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.cropOptions");
        limit = savedInstanceState.getInt("takephoto.limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (shotFile != null) outState.putString("takephoto.shot", shotFile.getPath());
        if (cropFile != null) outState.putString("takephoto.crop", cropFile.getPath());
        outState.putSerializable("takephoto.cropOptions", cropOptions);
        outState.putInt("takephoto.limit", limit);
    }

    /** The camera writes to outPutUri's file where the app's FileProvider reaches it, else to a cache file. */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        shotFile = reachable(new File(outPutUri.getPath()), ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(shotFile)).putExtra(EXTRA_FILE, shotFile.getPath());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        // Several images are picked through the system picker (ACTION_GET_CONTENT with
        // EXTRA_ALLOW_MULTIPLE), unlike the TakePhoto library, which opens its own album-selection
        // screen for a multiple pick; the system picker has no cap, so the limit is applied only
        // when the result is read, and extra items are dropped.
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (this.limit > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, REQUEST_PICK);
    }

    /** Compression runs on the calling thread before the result is handed on, so no dialog is shown. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK && requestCode != REQUEST_CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        List<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            if (cropOptions != null && crop(shotFile)) return;
            paths.add(shotFile.getPath());
        } else if (requestCode == REQUEST_CROP) {
            paths.add(cropFile.length() > 0 ? cropFile.getPath() : shotFile.getPath());
        } else {
            ClipData clip = data == null ? null : data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount() && paths.size() < limit; i++) {
                paths.add(localPath(clip.getItemAt(i).getUri()));
            }
            if (clip == null && data != null && data.getData() != null) paths.add(localPath(data.getData()));
        }
        TResult result = new TResult();
        for (String path : paths) {
            if (path != null && new File(path).isFile()) result.getImages().add(new TImage(path, compress(path)));
        }
        if (result.getImages().isEmpty()) listener.takeFail(result, "no image");
        else listener.takeSuccess(result);
    }

    /** Starts the crop app on source; false when crop is left out (own crop asked, or no crop app). */
    private boolean crop(File source) {
        // A request for the built-in crop tool means no crop at all here, and the uncropped shot
        // is handed on; the TakePhoto library instead crops with its own crop screen when ownCrop
        // is set.
        if (cropOptions.ownCrop) return false;
        cropFile = reachable(new File(source.getParentFile(), source.getName().replaceFirst("\\.[^.]*$", "") + "_crop.jpg"), "_crop.jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(shareable(source), "image/*");
        intent.putExtra("crop", "true");
        if (cropOptions.outputX > 0) intent.putExtra("outputX", cropOptions.outputX);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(cropFile));
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity().getPackageManager()) == null) return false;
        start(intent, REQUEST_CROP);
        return true;
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(), "no app for " + intent.getAction());
        }
    }

    /** A content Uri through the app's FileProvider where it reaches file, else the file Uri. */
    private Uri shareable(File file) {
        try {
            return FileProvider.getUriForFile(activity(), activity().getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    /** file if the FileProvider reaches it, else a cache file it reaches (file itself when it reaches neither). */
    private File reachable(File file, String suffix) {
        if ("content".equals(shareable(file).getScheme())) return file;
        File cache = cacheFile(suffix);
        return "content".equals(shareable(cache).getScheme()) ? cache : file;
    }

    private File cacheFile(String suffix) {
        File dir = activity().getExternalCacheDir() != null ? activity().getExternalCacheDir() : activity().getCacheDir();
        return new File(dir, "takephoto_" + System.currentTimeMillis() + "_" + (++fileCount) + suffix);
    }

    /** A file path for a picked image: file Uris as they are, others copied into the cache. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = cacheFile(".jpg");
        try (InputStream in = activity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The path of a copy within the compression limits, or null when none is needed or it can't be decoded. */
    private String compress(String path) {
        if (compressConfig == null) return null;
        LubanOptions limits = compressConfig.limits;
        int maxWidth = limits.maxWidth > 0 ? limits.maxWidth : Integer.MAX_VALUE;
        int maxHeight = limits.maxHeight > 0 ? limits.maxHeight : Integer.MAX_VALUE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) sample *= 2;
        if (sample == 1 && (limits.maxSize <= 0 || new File(path).length() <= limits.maxSize)) return null;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (limits.maxSize > 0 && bytes.size() > limits.maxSize && quality > 0);
        bitmap.recycle();
        File out = cacheFile("_compressed.jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}

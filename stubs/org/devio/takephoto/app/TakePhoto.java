// Replacement for the TakePhoto interface.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** Restores a take in progress (from onCreate). */
    void onCreate(Bundle savedInstanceState);

    /** Saves a take in progress (from onSaveInstanceState). */
    void onSaveInstanceState(Bundle outState);

    /** Hands on the camera, gallery or crop result (from onActivityResult). */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Takes a photo with the camera into outPutUri, then crops it as asked. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions cropOptions);

    /** Picks up to limit images from the gallery. */
    void onPickMultiple(int limit);

    /** Compresses images beyond these limits before handing them on. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

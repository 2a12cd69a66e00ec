// Replacement for the TakePhoto interface (obfuscated names kept, as its caller uses them).
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

public interface a_2 {
    /** Restores a take in progress (from onCreate). */
    void a(Bundle savedInstanceState);

    /** Saves a take in progress (from onSaveInstanceState). */
    void b(Bundle outState);

    /** Hands on the camera, gallery or crop result (from onActivityResult). */
    void a(int requestCode, int resultCode, Intent data);

    /** Takes a photo with the camera into outPutUri, then crops it as asked. */
    void a(Uri outPutUri, org.devio.takephoto.b.a_2 cropOptions);

    /** Picks up to limit images from the gallery. */
    void a(int limit);

    /** Compresses images beyond these limits before handing them on. */
    void a(org.devio.takephoto.a.a_2 config, boolean showCompressDialog);

    interface a_3 {
        void a(TResult result);

        void a(TResult result, String msg);

        void o();
    }
}

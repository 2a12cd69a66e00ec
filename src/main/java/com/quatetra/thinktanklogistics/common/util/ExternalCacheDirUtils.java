/*
 * Returns the app's external cache directory from the application context; Android gives null when
 * shared storage is not currently available.
 */
package com.quatetra.thinktanklogistics.common.util;

import com.quatetra.thinktanklogistics.MyApplication;

import java.io.File;

public class ExternalCacheDirUtils {

    public static File getExternalCacheDir() {
        return MyApplication.getAppContext().getExternalCacheDir();
    }

}

/*
 * Returns the application's internal cache directory, reading it from the shared application
 * context on each call.
 */
package com.quatetra.thinktanklogistics.common.util;

import com.quatetra.thinktanklogistics.MyApplication;

import java.io.File;

public class CacheDirUtils {

    public static File getCacheDir() {
        return MyApplication.getAppContext().getCacheDir();
    }

}

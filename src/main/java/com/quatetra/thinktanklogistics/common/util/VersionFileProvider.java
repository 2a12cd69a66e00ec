/*
 * Adds nothing to FileProvider; it behaves exactly like it under its own class name.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.support.v4.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}

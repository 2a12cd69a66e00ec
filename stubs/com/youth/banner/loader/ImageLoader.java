// Replacement for the Banner library's ImageLoader: the banner hands each page's image view and path to it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, View imageView);
}

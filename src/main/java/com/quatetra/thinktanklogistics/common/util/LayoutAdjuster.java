package com.quatetra.thinktanklogistics.common.util;

import android.view.View;

public class LayoutAdjuster {
    /**
     * A layout inflated without a parent loses its width; this makes it span the screen.
     */
    public static void adjust(View view) {
        // E.g. on a screen 1080 pixels wide, the view is at least 1080 pixels wide.
        view.setMinimumWidth(view.getResources().getDisplayMetrics().widthPixels);
    }
}

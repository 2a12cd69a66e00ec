// Replacement for Y_DividerItemDecoration's Y_Divider: the bottom line drawn under one item (sizes in dp).
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final boolean bottom;
    final int color;
    final float widthDp;
    final float startPaddingDp;
    final float endPaddingDp;

    Y_Divider(boolean bottom, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.bottom = bottom;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }
}

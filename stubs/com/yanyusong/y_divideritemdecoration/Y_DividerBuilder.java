// Replacement for Y_DividerItemDecoration's Y_DividerBuilder: builds a Y_Divider.
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    private boolean bottom;
    private int color;
    private float widthDp;
    private float startPaddingDp;
    private float endPaddingDp;

    /** The bottom line: whether there is one, its colour, width, and left and right insets. */
    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.bottom = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(bottom, color, widthDp, startPaddingDp, endPaddingDp);
    }
}

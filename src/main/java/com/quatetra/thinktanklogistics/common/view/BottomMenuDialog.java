/*
 * Builds a full-width dialog pinned to the bottom of the screen that lists menu buttons. create
 * builds the dialog, setItems fills its vertical container with the views of BottomMenuItem
 * objects and wires their clicks to an ItemActionListener, and show or dismiss toggle it. Each
 * BottomMenuItem wraps one inflated Button and carries its position in the list as a tag, and its
 * setters return the item so it can be configured in one chained expression.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;

public class BottomMenuDialog {
    private final Context context;
    private final View anchor;
    private final Dialog dialog;
    private final LinearLayout container;
    private BottomMenuItem[] items;

    private BottomMenuDialog(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        // Inflated without a parent because the dialog's content view supplies the real one;
        // ll_contentList is the LinearLayout that receives the item buttons.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_popwindow_bottom, null);
        container = (LinearLayout) view.findViewById(R.id.ll_contentList);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // 设置弹出体的宽度为屏幕宽度
        lp.width = point.x;
        // Writing the params back is what applies the bottom gravity and the full screen width in
        // pixels to the dialog window.
        window.setAttributes(lp);
    }

    public static BottomMenuDialog create(Context context, View anchor) {
        return new BottomMenuDialog(context, anchor);
    }

    public BottomMenuDialog setItems(final BottomMenuItem[] items, final ItemActionListener listener) {
        // Clearing first lets setItems be called again, even with the same items, since a button
        // still attached to the old container could not be added a second time.
        container.removeAllViews();
        this.items = items;
        for (int i = 0; i < items.length; i++) {
            // Each item's tag becomes its index, so onItemClick can tell which entry was pressed;
            // for example, the third item gets tag 2.
            items[i].setTag(i);
            final BottomMenuItem item = items[i];
            View view = item.getView();
            if (listener != null) {
                // onItemBind runs before the click handler is attached and before the view joins
                // the container; with a null listener the items are still added but have no click
                // handling.
                listener.onItemBind(item);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(item);
                        }
                    });
                }
            }
            container.addView(view);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ItemActionListener {
        void onItemClick(BottomMenuDialog.BottomMenuItem item);

        void onItemBind(BottomMenuDialog.BottomMenuItem item);
    }

    public static class BottomMenuItem {
        private final Context context;
        private final Button button;
        private int tag;

        private BottomMenuItem(Context context) {
            this.context = context;
            LinearLayout rootView = new LinearLayout(this.context);
            // Inflating against a throwaway LinearLayout without attaching gives the button
            // LinearLayout.LayoutParams, which setMarginTop casts to. Every item starts with a 1dp
            // top margin that callers can change later.
            button = (Button) LayoutInflater.from(this.context)
                    .inflate(R.layout.layout_popwindow_bottom_item, rootView, false);
            setMarginTop(1);
        }

        public static BottomMenuItem create(Context context) {
            return new BottomMenuDialog.BottomMenuItem(context);
        }

        public BottomMenuDialog.BottomMenuItem setText(String title) {
            button.setText(title);
            return this;
        }

        public BottomMenuItem setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public int getTag() {
            return tag;
        }

        public View getView() {
            return button;
        }

        public BottomMenuItem setMarginTop(int marginTopDp) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            // The dp value is converted to pixels and only the top margin is set; the left, right
            // and bottom margins are reset to zero.
            params.setMargins(0, DisplayUtils.dpToPx(marginTopDp), 0, 0);
            button.setLayoutParams(params);
            return this;
        }
    }
}

// Replacement for Android-PickerView's BasePickerView: the custom layout above a row of lists, over the decor view or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

/** Each level is a single-choice ListView tagged with its name (e.g. "options1", "year"). */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout content;
    private final LinearLayout wheels;
    private final ViewGroup decorView;
    private FrameLayout overlay;
    private Dialog dialog;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, ViewGroup decorView) {
        this.context = context;
        this.decorView = decorView;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        wheels = new LinearLayout(context);
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    abstract void onWheelSelected(int wheel, int position);

    /** Shows labels in list number wheel (added when missing), with the selected row checked. */
    void setWheel(final int wheel, String tag, List<String> labels, int selected) {
        ListView list;
        if (wheel < wheels.getChildCount()) {
            list = (ListView) wheels.getChildAt(wheel);
        } else {
            list = new ListView(context);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener((parent, view, position, id) -> onWheelSelected(wheel, position));
            wheels.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        list.setTag(tag);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
        if (selected >= 0 && selected < labels.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }

    void removeWheels() {
        wheels.removeAllViews();
    }

    public void show() {
        if (isShowing()) return;
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        // Without a decor view this shows a plain Dialog, whereas Android-PickerView falls back to
        // the activity's decor view.
        if (decorView != null) {
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x66000000);
            overlay.setOnClickListener(v -> dismiss());
            overlay.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            decorView.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(content);
            dialog.setOnDismissListener(d -> dialog = null);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
        if (overlay != null) {
            decorView.removeView(overlay);
            overlay = null;
        }
    }

    public boolean isShowing() {
        return dialog != null || overlay != null;
    }
}

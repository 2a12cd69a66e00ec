/*
 * Wraps a loading dialog that ignores outside touches and can be shared by several callers through
 * a reference count. show raises the count, and only the first call displays the dialog; hide
 * lowers it and closes the dialog at zero, while forceDismiss closes it at once.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;

/**
 * 自定义弹框
 */

public class LoadingDialog {
    private Dialog dialog;
    //弹框加载过程中出现多次事件响应
    private int count;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.mydialog);
        //点击对话框外部是否dismiss
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("");
        dialog.setContentView(R.layout.layout_loading);
    }

    /**
     * 弹出带有message的弹框
     */
    public void showWithMessage(CharSequence message, boolean canCancelable) {
        // With an empty message the text view is hidden; a later message shows it again.
        if (message != null && !TextUtils.isEmpty(message)) {
            setMessage(message);
            dialog.findViewById(R.id.loading_tv).setVisibility(View.VISIBLE);
        } else {
            TextView textView = (TextView) dialog.findViewById(R.id.loading_tv);
            textView.setVisibility(View.GONE);
        }
        // showWithMessage leaves count untouched, so while such a dialog shows with count 0, a
        // single hide dismisses it.
        dialog.setCancelable(canCancelable);
        dialog.show();
    }

    /**
     * 弹出不带有message的弹框
     */
    public synchronized void show() {
        if (isShowing()) {
            //如果正在显示,计数加1
            count += 1;
        } else {
            //否则重新计数
            count = 1;
            dialog.show();
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 设置提示文案
     */
    public void setMessage(CharSequence message) {
        if (dialog == null)
            return;
        TextView textView = (TextView) dialog.findViewById(R.id.loading_tv);
        textView.setText(message);
    }

    /**
     * 计数减1，计数归零时关闭弹框
     */
    public synchronized void hide() {
        if (isShowing()) {
            // 相应计数减1
            if (count > 0) {
                // Two calls to show give count 2; the first hide leaves 1 and the dialog stays,
                // the second reaches 0 and closes it.
                count--;
            }
            // 只有当计数小于1的时候再去更新ui
            if (count < 1) {
                forceDismiss();
            }
        } else {
            // If the dialog was closed some other way, the count is cleared so the next show
            // starts again from 1.
            count = 0;
        }
    }

    public void forceDismiss() {
        count = 0;
        dialog.dismiss();
    }
}

/*
 * Drives a TextView as a countdown label. The constructor wraps a CountDownTimer. Each tick
 * rewrites the label as the given text plus the remaining seconds and sets a rounded background.
 * When the timer finishes, it restores the plain text and an image background, re-enables the
 * view, then calls the optional listener. startCountdown disables the view before starting the
 * timer, and cancelCountdown stops it and re-enables the view. The listener field is read only
 * when the timer finishes, so it can be set before or after starting.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;

/**
 * 一个简单的用计时器控制文本显示的类
 */
public class CountdownButton {

    private CountDownTimer timer;
    private TextView textView;
    private OnFinishListener listener;

    /**
     * @param text              显示的文本
     * @param millisInFuture    总时长，秒
     * @param countDownInterval 间隔，秒
     */
    public CountdownButton(TextView textView, final String text, int millisInFuture, int countDownInterval) {
        this.textView = textView;
        // Both arguments are seconds and are converted to milliseconds here, with 10 ms taken off
        // the interval: (60, 1) gives a 60000 ms timer ticking about every 990 ms.
        this.timer = new CountDownTimer(millisInFuture * 1000, countDownInterval * 1000-10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before integer division keeps a tick that arrives a little early
                // from dropping a whole second. For example, 59990 ms becomes 60005 / 1000 = 60,
                // while 59400 ms gives 59415 / 1000 = 59.
                long remainingSeconds = (millisUntilFinished + 15) / 1000; // 计算剩余秒数
                CountdownButton.this.textView.setText(text + remainingSeconds + "s");
                CountdownButton.this.textView.setBackgroundResource(R.drawable.shape_rounded_bg_edecec);
                CountdownButton.this.textView.setTextColor(MyApplication.getResColor(R.color.color_white));
            }

            @Override
            public void onFinish() {
                CountdownButton.this.textView.setEnabled(true);
                CountdownButton.this.textView.setText(text);
                CountdownButton.this.textView.setBackgroundResource(R.mipmap.iv_bg_code);
                CountdownButton.this.textView.setTextColor(MyApplication.getResColor(R.color.color_white));
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // The view is disabled before the timer starts so it takes no clicks while counting; only
        // onFinish or cancelCountdown enable it again.
        textView.setEnabled(false);
        timer.start();
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        // onFinish never runs after cancel, so the view is enabled here; the timer stays for a
        // later start.
        textView.setEnabled(true);
    }

    /**
     * 设置完成监听器
     *
     * @param listener 完成监听器
     */
    public void setOnFinishListener(OnFinishListener listener) {
        // Only one listener is kept, so a later call replaces the earlier one, and null turns the
        // finish callback off.
        this.listener = listener;
    }

    /**
     * 倒计时完成事件监听接口
     */
    public interface OnFinishListener {
        /**
         * 当倒计时结束时触发的回调方法
         */
        void onFinish();
    }

}

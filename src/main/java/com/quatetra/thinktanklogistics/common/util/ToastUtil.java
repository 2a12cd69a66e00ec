/*
 * Shows short messages app-wide. showToast reuses one lazily created Toast and only swaps its
 * text, duration and position, so a new message replaces the one showing instead of queuing behind
 * it. showCustomToast inflates the toast layout each time and builds a new Toast, so custom toasts
 * queue one after another. Both overloads without a duration use the short length.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;

//全局的Toast工具
public class ToastUtil {
    /**
     * Shared by every showToast call; created on first use with the application context and never
     * reset.
     */
    private static Toast toast ;

    private static Toast getToast(){
        // The check is repeated inside the lock, so two threads that arrive at the same time still
        // create only one Toast.
        if(toast == null){
            synchronized (ToastUtil.class){
                if(toast == null){
                    toast = Toast.makeText(MyApplication.getAppContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }
        return toast;
    }

    public static void showToast(String msg, int duration){
        Toast toast = getToast();
        toast.setDuration(duration);
        // Shown near the bottom, 50 pixels up from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.setText(msg);
        toast.show();
    }

    public static void showToast(String msg){
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showCustomToast(String msg, int duration){
        Context context = MyApplication.getAppContext();
        // The layout has no parent here, and it must contain a TextView with id message or
        // findViewById returns null and setText fails.
        View view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_toast, null);
        TextView message = (TextView)view.findViewById(R.id.message);
        message.setText(msg);

        // A new Toast per call, unlike showToast, so several calls show in turn rather than
        // replacing each other.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    public static void showCustomToast(String msg){
        showCustomToast(msg, Toast.LENGTH_SHORT);
    }
}

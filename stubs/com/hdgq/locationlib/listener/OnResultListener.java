// Plain stand-in for the freight-monitoring platform SDK's result listener.
package com.hdgq.locationlib.listener;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String message);
}

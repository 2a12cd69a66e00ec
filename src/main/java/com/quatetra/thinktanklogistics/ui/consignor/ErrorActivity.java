/*
 * Shown after the app crashes. It reads the crash details that CustomActivityOnCrash placed in its
 * intent, logs them if there are any, and closes at once in every case. getDeviceInfo returns the
 * Android release version as a line of text.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.quatetra.thinktanklogistics.common.util.LogUtils;

/**
 * 捕获闪退异常类
 */
public class ErrorActivity extends AppCompatActivity {

  /**
   * 记录异常信息后关闭页面
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String stackTrace = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
    // Missing or empty details skip the log, but finish still runs.
    if (!TextUtils.isEmpty(stackTrace)) {
      LogUtils.error("异常信息", stackTrace);
      final String errorReport = getDeviceInfo() + stackTrace;
    }
    finish();
  }

  /**
   * @return 获取手机相关信息，包括Android版本号
   */
  public String getDeviceInfo() {
    StringBuilder builder = new StringBuilder();
    builder.append("\nAndroid:").append(Build.VERSION.RELEASE).append("\n");
    return builder.toString();
  }
}

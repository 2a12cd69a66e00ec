/*
 * Sets up the app's libraries in onCreate and gives the rest of the code static helpers for
 * context, resources and login state. onCreate stores this object and the application context in
 * static fields, and getAppContext, getResColor and getResString read those fields, so they need
 * onCreate to have run first. The login is kept as one JSON string under the key login_info in
 * SecurityPrefs. saveLoginInfo writes that string, getLoginInfo parses it again on every call, and
 * the role and verify-status getters read from that parse.
 */
package com.quatetra.thinktanklogistics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.JPushInterface;

import com.hdgq.locationlib.keeplive.KeepLive;
import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.ForegroundNotificationClickListener;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.DaemonLibrary.MainWorkService;
import com.quatetra.thinktanklogistics.common.util.DaemonLibrary.ProcessUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.ui.consignor.ErrorActivity;
import com.quasavel.daemon.ForegroundNotificationHelper;

import org.litepal.LitePal;
import org.xutils.x;

public class MyApplication extends Application {


    public static MyApplication instance;
    public static  boolean crashReportEnabled;

    /**
     * Set only by the first onCreate that finds it null, while instance is overwritten on every
     * onCreate.
     */
    private static MyApplication firstInstance;

    /**
     * Stays null until onCreate runs; getAppContext throws while it is null.
     */
    private static Context appContext = null;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupCrashReport(crashReportEnabled);
        LitePal.initialize(this);
        if (firstInstance == null)
            firstInstance = this;
        instance = this;
        // The application context is stored rather than this, so static callers such as the
        // adapters resolve colours and strings against the process-wide context.
        appContext = getApplicationContext();
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志
        // Runs after the context fields are set, because the daemon setup reads the app name
        // through getResString.
        setupDaemon();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The same string is used for the title and the content text of the foreground
        // notification handed to KeepLive, with R.mipmap.icon as its icon.
        ForegroundNotification foregroundNotification = new ForegroundNotification("智讯物流", "智讯物流", R.mipmap.icon, new ForegroundNotificationClickListener() {
            @Override
            public void foregroundNotificationClick(Context context, Intent intent) {
                //前台服务notification点击事件回调
            }
        });

        // Starts KeepLive in ENERGY mode with the notification built above.
        KeepLive.startWork(this, KeepLive.RunMode.ENERGY, foregroundNotification, new KeepLiveService() {
            @Override
            public void onWorking() {
            }

            @Override
            public void onStop() {
            }
        });

    }


  void   setupCrashReport(boolean crashReportEnabled){
      // CaocConfig is configured only when the flag passed in is false; it then sends crashes to
      // ErrorActivity with error details hidden and a minimum gap between crashes of 1000 * 2 =
      // 2000 ms.
      if(!crashReportEnabled) {
          CaocConfig.Builder.create()
                  .backgroundMode(0)
                  .enabled(true)
                  .showErrorDetails(false)
                  .minTimeBetweenCrashesMs(1000 * 2)
                  .errorActivity(ErrorActivity.class)
                  .apply();
      }

  }

    /**
     * @return Returns the global Application context.
     */
    public static Context getAppContext() {
        // Throwing here, instead of returning null, makes a call made before onCreate fail at this
        // point rather than later inside the caller.
        if (appContext == null) {
            throw new RuntimeException("Context is null !!");
        }
        return appContext;
    }


    public static int getResColor(int id) {
       return ContextCompat.getColor(appContext, id);
    }
    public static String getResString(int id) {
        return getAppContext().getString(id);
    }

    public static int getRole() {
        return getLoginInfo().role;
    }

    public static int getConsignorVerifyStatus() {
        // Returns 0 when the stored login has no consignor part; getLoginInfo parses the stored
        // JSON again on each call, so the check and the read use two separate parses of the same
        // string.
        if (getLoginInfo().consignor != null) {
            return getLoginInfo().consignor.verify_status;
        }
        return 0;
    }

    public static int getCarrierVerifyStatus() {
        // Same pattern as the consignor getter, returning 0 when no carrier part is present.
        if (getLoginInfo().carrier != null) {
            return getLoginInfo().carrier.verify_status;
        }
        return 0;
    }

    public static LoginBean getLoginInfo() {
        String userInfo = SecurityPrefs.getInstance().getString("login_info", "");
        // A missing key and an empty stored string both give a new default LoginBean instead of
        // null, so callers such as getRole can read fields from the result directly.
        if (TextUtils.isEmpty(userInfo)) {
            return new LoginBean();
        }
        return GsonUtils.getGson().fromJson(userInfo, LoginBean.class);
    }


    public static void saveLoginInfo(LoginBean loginBean) {
        // Serialised with the same Gson instance and class that getLoginInfo parses with, so the
        // getters read back exactly what is saved here; each save replaces the whole previous
        // value.
        String userInfo = GsonUtils.getGson().toJson(loginBean, LoginBean.class);
        SecurityPrefs.getInstance().saveString("login_info", userInfo);
    }


    /**
     * 初始化相关
     */
    private void setupDaemon() {
        // Branches on the current process name; only the :watch branch changes any state, setting
        // the daemon's work service to MainWorkService and the foreground notification's icon,
        // app-name title and empty text.
        final String processName = ProcessUtils.getProcessName(getApplicationContext());
        if ("com.quatetra.carrier".equals(processName)) {

        } else if ("com.quatetra.carrier:work".equals(processName)) {

        } else if ("com.quatetra.carrier:watch".equals(processName)) {
            com.quasavel.daemon.watch.WatchTarget.workService = MainWorkService.class;//重写默认的守护工作进程
            ForegroundNotificationHelper.setNotificationIcon(R.mipmap.icon);
            ForegroundNotificationHelper.setTitle(getResString(R.string.app_name));
            ForegroundNotificationHelper.setContentText("");
        }

    }


}

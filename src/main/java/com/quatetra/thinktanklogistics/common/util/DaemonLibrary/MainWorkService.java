/*
 * Keeps location reporting alive in the background: it holds a partial wake lock, runs an AMap
 * location client set to a 30-second interval, and posts the latest fix with a POST request. The
 * location listener writes the longitude and latitude fields. uploadLocation reads them, sends
 * them and then clears them to empty, so the pair acts as a one-slot buffer between the two. The
 * daemon base class calls startWork, stopWork, onServiceKilled and the stop and running checks.
 * startWork builds the timer that calls uploadLocation, and stopWork and onServiceKilled each make
 * one more upload.
 */
package com.quatetra.thinktanklogistics.common.util.DaemonLibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.PowerManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.AppPresenter;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quasavel.daemon.work.AbsWorkService;

import org.xutils.http.HttpMethod;

/**
 * Description:守护服务，定时获取定位并上传
 */
public class MainWorkService extends AbsWorkService{
    /**
     * Created and acquired once in onCreate and released in onDestroy; null whenever no lock is
     * held.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Null until startWork runs; isWorkRunning counts both null and stopped as not running.
     */
    private lib.timer.core.RepeatTimer uploadTask;
    //任务是否已完成
    @Override
    public  Boolean shouldStopService(){
        return CarrierHomeActivity.daemonReady; //若是任务完成,则终止守护服务
    }


    //任务是否正在运行
    @Override
    public  Boolean isWorkRunning(){
        // Reports running only when a timer exists and that timer does not report itself stopped.
        return !(uploadTask==null || uploadTask.isStopped());
    }

    //开始工作
    @Override
    public  void startWork(){
        Log.e("定位", "startWork");
        // The timer is given 30000, the same figure as the location interval, with uploadLocation
        // as its callback.
        uploadTask = new lib.timer.core.RepeatTimer(30000, this::uploadLocation);
    }

    //停止工作：停止任务并上传当前位置
    @Override
    public  void stopWork(){
        // Only stops a timer that exists and is not already stopped, so calling stopWork before
        // startWork is harmless. The upload after it still runs either way, so a pending fix is
        // sent.
        if (uploadTask != null && !uploadTask.isStopped()) {
            uploadTask.stop();
        }
        uploadLocation();
    }

    //上传当前位置
    @Override
    public  void  onServiceKilled(){
        uploadLocation();
    }

    //设置 一个和主进程交流的IBinder
    @Override
    public  IBinder onBind(Intent intent, Void v){
        // The Messenger wraps a Handler created on the calling thread's looper; that Handler
        // defines no message handling of its own.
        return (new Messenger(new Handler())).getBinder();
    }


    /**
     * Created in initLocation from onCreate; onDestroy calls onDestroy on it without a null check,
     * so it relies on onCreate having run.
     */
    AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * An empty longitude means no new fix is waiting; uploadLocation checks only longitude for
     * this, and latitude is always written and cleared together with it.
     */
    public String longitude = "";
    public String latitude = "";
    @Override
    public void onCreate() {
        super.onCreate();
        //申请设备电源锁
        acquireWakeLock();
        Log.e("定位", "oncreate");
        initLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放设备电源锁
        if(wakeLock != null)
        {
            // Setting the field back to null lets acquireWakeLock create and take a new lock if
            // the service is created again.
            wakeLock.release();
            wakeLock = null;
        }
        locationClient.onDestroy();
    }

    private void uploadLocation(){
        // Sends only for a carrier whose verify status is 2 and role is 5, and only when a fix is
        // waiting. For example, a stored "121.47" and "31.23" are posted and then cleared, so the
        // next call sends nothing unless the listener has stored a new fix in between.
        if(CallUtil.getUserType().equals("carrier") && MyApplication.getCarrierVerifyStatus()==2 && MyApplication.getRole()==5 && !ValidationUtils.isEmpty(longitude)){
            Log.e("定位物流", "物流0");
            HttpHelper.getInstance().request(HttpMethod.POST, 5, ApiRequests.createLocationRequest(longitude, latitude), new AppPresenter(this));
            longitude = "";
            latitude = "";
        }
    }

    /**
     * The listener and options are set before startLocation, so the first fix already uses the
     * 30-second, high-accuracy settings; the isStarted check skips starting a client that is
     * already running.
     */
    public void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(locationListener);

        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    //声明AMapLocationListener监听定位信息
    public AMapLocationListener locationListener = new AMapLocationListener() {
        //定位回调
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // Null or failed fixes return early and leave any fix still waiting untouched, so a
            // bad reading never overwrites a good one.
            if (null == loc) {
                return;
            }
            if (loc.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }

            // Uses the same user checks as uploadLocation; for any other user, fixes are dropped
            // and nothing ever waits to be sent.
            if(CallUtil.getUserType().equals("carrier") && MyApplication.getCarrierVerifyStatus()==2 && MyApplication.getRole()==5){
                Double Longitude = loc.getLongitude();//获取经度
                Double Latitude = loc.getLatitude();//获取纬度
                // Stored as text with String.valueOf, so a longitude of 121.4737 is held as
                // "121.4737", ready for the request.
                longitude = String.valueOf(Longitude);
                latitude = String.valueOf(Latitude);
            Log.e("定位", loc.getLongitude() +"** "+loc.getLatitude());}
        }
    };

    //设置定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setInterval(30000);//定位间隔30秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setMockEnable(false);//不允许模拟定位
        mOption.setHttpTimeOut(8000);//联网超时8秒
        mOption.setLocationCacheEnable(false); //不使用缓存定位
        return mOption;
    }


    /**
     * 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
     * */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock()
    {
        // Does nothing if a lock already exists, so the lock is only taken once per service
        // instance.
        if (null == wakeLock)
        {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off. The lock is acquired
            // without a timeout, so it is held until onDestroy releases it.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, "myService");
            if (null != wakeLock)
            {
                wakeLock.acquire();
            }
        }

    }

}

/*
 * Handles app-wide session and update tasks for one Context. checkUpdate posts a version request,
 * and the response reaches onResult because this class is its own ApiView listener. A
 * version_status other than 0 shows a non-cancelable ConfirmDialog. From there the new APK can be
 * downloaded behind a progress dialog and handed to CallUtil.installApk. logout stops a background
 * service for one kind of carrier user, posts a logout request, clears the stored session and
 * restarts at LoginActivity in a fresh task. After detachView nulls the context, clearSession does
 * nothing.
 */
package com.quatetra.thinktanklogistics.common.util.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.VersionBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.ExternalCacheDirUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.LoginActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class AppPresenter implements ApiView {

    private Context context;

    public AppPresenter(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        // HttpHelper's own network check gates the request, not this class's isNetworkAvailable
        // override.
        if (!HttpHelper.isNetworkAvailable()) {
            return;
        }
        try {
            // Request code 770 tags this call so onResult can route the response to the
            // version-parsing branch. Exceptions while building or sending the request are only
            // printed.
            HttpHelper.getInstance()
                    .request(HttpMethod.POST,
                            770,
                            ApiRequests.createVersionRequest("1", CallUtil.getAppVersion(MyApplication.getAppContext())),
                            this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout(){
        // The service is stopped only when all three hold: user type "carrier", carrier verify
        // status 2 and role 5. Otherwise it is left running.
        if(CallUtil.getUserType().equals("carrier")){
            if(MyApplication.getCarrierVerifyStatus() == 2){
                if(MyApplication.getRole() == 5){
                    com.quasavel.daemon.Daemon.stopWorkService(context);
                    CarrierHomeActivity.daemonReady = false;
                }
            }
        }
        // Request code 3 has no case in onResult, so its response falls to the default branch. The
        // request is created before clearSession blanks the stored token.
        HttpHelper.getInstance().request(HttpMethod.POST, 3, ApiRequests.createLogoutRequest(), this);
        clearSession();
        Intent intent = new Intent(MyApplication.getAppContext(), LoginActivity.class);
        // NEW_TASK is required to start an Activity from the application context. CLEAR_TASK
        // removes the existing back stack, so Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    public void clearSession(){
        if (context == null) {
            return;
        }
        LogUtils.error("退出应用,重新登录");
        // Dropping sticky events stops a later subscriber from receiving events posted during the
        // ended session.
        EventBusHelper.eventBus.removeAllStickyEvents();
        SecurityPrefs.getInstance().saveString("token", "");
        SecurityPrefs.getInstance().saveString("login_info", "");
        // commit writes synchronously, so is_upload is 0 in storage before logout moves on.
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putInt("is_upload", 0);
        editor.commit();
    }

    public void detachView() {
        context = null;
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        switch (result.requestCode) {
            case 769:
                ValidationUtils.isValidJson(result.data);
                break;
            case 770:
                // Invalid JSON is ignored without notice. version_status 0 shows nothing, 1 shows
                // a dialog with a cancel button, and any other non-zero value shows one with only
                // the confirm button.
                if (ValidationUtils.isValidJson(result.data)) {
                    VersionBean version = GsonUtils.getGson().fromJson(result.data, VersionBean.class);
                    if (version.version_status != 0) {
                        showUpdateDialog(version);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ResultTypes.ResultError error) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getPageState() {
        return 0;
    }

    /**
     * Always reports false. checkUpdate uses HttpHelper's check instead.
     */
    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void onNetworkError() {

    }

    /**
     * dialog doubles as a guard: while it is non-null, showUpdateDialog returns early, so repeated
     * version responses do not stack dialogs. Only the status-1 buttons reset it, so after the
     * other dialog it stays set for this presenter.
     */
    ConfirmDialog.Builder builder;
    ConfirmDialog dialog;
    private void showUpdateDialog(final VersionBean version) {
        if (dialog != null) {
            return;
        }
        builder = new ConfirmDialog.Builder(context);
        if (version.version_status == 1) {
            dialog = builder.setTitle("提示")
                    .setMessage(version.msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clearing the field before the download lets a later version check
                            // show a dialog again.
                            AppPresenter.this.dialog = null;
                            downloadApk(version.update_url);
                        }
                    })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    AppPresenter.this.dialog = null;
                                }
                            })
                    .create();
        } else {
            dialog = builder.setTitle("提示")
                    .setMessage(version.msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadApk(version.update_url);
                        }
                    })
                    .create();
        }
        // Neither variant can be dismissed with Back; the user has to press a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a horizontal progress dialog, removes any earlier app.apk from the external cache
     * directory, then has the xUtils HttpManager download path into that file.
     */
    protected void downloadApk(String path) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.hint_app_downloading);
        progressDialog.setMessage(MyApplication.getResString(R.string.hint_app_download_later_on));
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        File dstFile = new File(ExternalCacheDirUtils.getExternalCacheDir(), "app.apk");
        // Deleting the old file first means the download writes a new file instead of finding a
        // leftover from an earlier run.
        if (dstFile.exists()) {
            dstFile.delete();
        }
        RequestParams params = new RequestParams(path);
        params.setSaveFilePath(dstFile.getAbsolutePath());
        Callback.ProgressCallback<File> callback = new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The max is reset whenever the reported total changes. Example: total 5,000,000
                // and current 1,250,000 show the bar at a quarter.
                if (progressDialog.getMax() != total) {
                    progressDialog.setMax((int) total);
                }
                progressDialog.setProgress((int) current);
            }

            @Override
            public void onSuccess(File result) {
                // The finished file is handed to CallUtil.installApk with the stored context.
                // onFinished, which xUtils calls after success or error, then closes the progress
                // dialog.
                CallUtil.installApk(context, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                progressDialog.cancel();
                // Cancelling here and again in onFinished is harmless, since cancelling a closed
                // dialog has no effect.
                ToastUtil.showCustomToast(MyApplication.getResString(R.string.hint_app_update_failure),
                        Toast.LENGTH_LONG);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                progressDialog.cancel();
            }
        };
        // The download runs in the background and reports through callback, so this method returns
        // right away.
        HttpHelper.getInstance().getHttpManager().get(params, callback);
    }
}

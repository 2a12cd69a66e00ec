/*
 * Base for screens that let the user add photos through the TakePhoto library. It builds one
 * permission-checking TakePhoto proxy with Luban compression and forwards the activity's create,
 * save-state, activity-result and permission-result callbacks to it. It then passes TakePhoto's
 * result callbacks on to abstract hooks. Subclasses supply the source menu and the three handlers,
 * while capturePhoto and pickPhoto start a capture-with-crop or a gallery pick through the same
 * proxy. When a permission check reports a pending state, invoke keeps the call's InvokeParam so
 * the later permission result can resume it.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener {

    /**
     * Call held while a runtime permission request is pending; it is set only by invoke when the
     * check returns WAIT, and it is handed back to PermissionManager in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * Built once by the subclass in onCreate; it may be null if createPhotoSourceMenu returns
     * null, which the show and hide methods allow for.
     */
    private BottomMenuDialog photoSourceMenu;

    /**
     * Created lazily by getTakePhoto; capturePhoto and pickPhoto read this field directly, so they
     * rely on onCreate having already called getTakePhoto.
     */
    private TakePhoto takePhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved state before super.onCreate, so it
        // exists before the base setup runs and before the menu is built.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        photoSourceMenu = createPhotoSourceMenu();
    }

    public void capturePhoto() {
        // Each capture writes to a new file named by the current time in milliseconds under a temp
        // folder of external storage, so captures made in different milliseconds never share a
        // file.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use, when it does not exist yet.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The file URI is handed to TakePhoto as the capture target, and the options from
        // buildCropOptions apply to the picture.
        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
    }

    public void pickPhoto(int maxLimit) {
        if (maxLimit == 1) {
            takePhoto.onPickMultiple(maxLimit);
        } else {
            takePhoto.onPickMultiple(maxLimit);
        }
    }

    public void showPhotoSourceMenu() {
        if (photoSourceMenu != null) {
            photoSourceMenu.show();
        }
    }

    public void hidePhotoSourceMenu() {
        if (photoSourceMenu != null) {
            photoSourceMenu.dismiss();
        }
    }


    /**
     * 获取裁剪参数
     */
    CropOptions buildCropOptions() {
        // A new CropOptions is built on each call, so every capture gets its own options object.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(1);
        builder.setWithOwnCrop(false);
        return builder.create();
    }


    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped in a proxy bound to this activity as InvokeListener,
            // so calls that need permissions pass through invoke before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            // Luban compression caps the output at 2000 by 2000 and a size of 1048576, that is
            // 1024 × 1024; compression is enabled only once, when the instance is first created.
            CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                    .setMaxHeight(2000)
                    .setMaxWidth(2000)
                    .setMaxSize(1048576)
                    .create());
            takePhoto.onEnableCompress(config, true);
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle before the base class saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every activity result first, and the base class still receives each
        // result afterwards.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The converted result and the InvokeParam kept by invoke let PermissionManager carry on
        // with the pending TakePhoto call; invokeParam is still null if no check has returned
        // WAIT.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    //TakePhoto授权相关
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the invoked method; only the WAIT state is remembered,
        // because only then does a result arrive later in onRequestPermissionsResult.
        PermissionManager.TPermissionType permissionState = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(permissionState)) {
            this.invokeParam = invokeParam;
        }
        return permissionState;
    }

    //在主线程中回调结果
    @Override
    public final void takeSuccess(final TResult result) {
        // Wraps the call to handleTakeSuccess in a one-shot Observable that is subscribed at once;
        // the hook runs inside the subscribe body.
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) s -> {
                    BasePhotoActivity.this.handleTakeSuccess(result);

                }
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

    }

    /**
     * takeFail and takeCancel follow the same pattern, and all three are final, so subclasses
     * handle results only through the abstract hooks.
     */
    @Override
    public final void takeFail(final TResult result, final String msg) {
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) s -> {
            BasePhotoActivity.this.handleTakeFail(result, msg);
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public final void takeCancel() {
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) s -> {
            BasePhotoActivity.this.handleTakeCancel();
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

    }

    public abstract void handleTakeSuccess(TResult result);

    public abstract void handleTakeFail(TResult result, String msg);

    /**
     * Called once from onCreate after super.onCreate; the returned dialog is the one that
     * showPhotoSourceMenu and hidePhotoSourceMenu act on.
     */
    public abstract BottomMenuDialog createPhotoSourceMenu();

    public abstract void handleTakeCancel();

}

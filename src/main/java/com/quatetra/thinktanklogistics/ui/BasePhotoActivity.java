package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;

import java.io.File;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.b.b_2;
import org.devio.takephoto.b.e;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.c.c_2;

public abstract class BasePhotoActivity extends BaseActivity implements a_2.a_3,
        org.devio.takephoto.c.a_2 {

    private b_2 invokeParam;

    private BottomMenuDialog photoSourceMenu;

    private a_2 takePhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().a(savedInstanceState);
        super.onCreate(savedInstanceState);
        photoSourceMenu = createPhotoSourceMenu();
    }

    public void capturePhoto() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        takePhoto.a(imageUri, buildCropOptions());
    }

    public void pickPhoto(int maxLimit) {
        if (maxLimit == 1) {
            takePhoto.a(maxLimit);
        } else {
            takePhoto.a(maxLimit);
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
    org.devio.takephoto.b.a_2 buildCropOptions() {
        org.devio.takephoto.b.a_2.a_3 builder = new org.devio.takephoto.b.a_2.a_3();
        builder.c(1);
        builder.a(false);
        return builder.a();
    }


    /**
     * 获取TakePhoto实例
     */
    public a_2 getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (a_2) c_2.a(this).a(new org.devio.takephoto.app.b_2(this, this));
            org.devio.takephoto.a.a_2 config = org.devio.takephoto.a.a_2.a(new org.devio.takephoto.b.c_2.a_2()
                    .b(2000)
                    .c(2000)
                    .a(1048576)
                    .a());
            takePhoto.a(config, true);
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().b(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.c.b_2.a(this, org.devio.takephoto.c.b_2.a(requestCode, permissions, grantResults), invokeParam, this);
    }

    //TakePhoto授权相关
    @Override
    public org.devio.takephoto.c.b_2.b_3 a(b_2 invokeParam) {
        org.devio.takephoto.c.b_2.b_3 permissionState = org.devio.takephoto.c.b_2.a(e.a(this), invokeParam.b());
        if (org.devio.takephoto.c.b_2.b_3.WAIT.equals(permissionState)) {
            this.invokeParam = invokeParam;
        }
        return permissionState;
    }

    //在主线程中回调结果
    @Override
    public final void a(final TResult result) {
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) s -> {
                    BasePhotoActivity.this.handleTakeSuccess(result);

                }
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public final void a(final TResult result, final String msg) {
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) s -> {
            BasePhotoActivity.this.handleTakeFail(result, msg);
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public final void o() {
        rx.Observable.create((rx.Observable.OnSubscribe<Object>) s -> {
            BasePhotoActivity.this.handleTakeCancel();
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

    }

    public abstract void handleTakeSuccess(TResult result);

    public abstract void handleTakeFail(TResult result, String msg);

    public abstract BottomMenuDialog createPhotoSourceMenu();

    public abstract void handleTakeCancel();

}

package com.quatetra.thinktanklogistics.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;

import java.io.File;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.b.b_2;
import org.devio.takephoto.b.e;
import org.devio.takephoto.c.c_2;
import org.devio.takephoto.model.TResult;

/**
 * BasePhotoActivity for a page: a photo source menu and a TakePhoto bound to this fragment.
 */
public abstract class BasePhotoFragment extends BaseFragment implements a_2.a_3,
        org.devio.takephoto.c.a_2 {

    private b_2 invokeParam;

    private BottomMenuDialog progressDialog;

    private a_2 takePhoto;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        return view;
    }

    public void takePhotoFromCamera() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        takePhoto.a(imageUri, buildCropOptions());
    }

    public void pickImage(int maxLimit) {
        takePhoto.a(maxLimit);
    }

    public void showProgress2() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hideProgress2() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    org.devio.takephoto.b.a_2 buildCropOptions() {
        org.devio.takephoto.b.a_2.a_3 builder = new org.devio.takephoto.b.a_2.a_3();
        builder.c(1);
        builder.a(false);
        return builder.a();
    }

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
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().b(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.c.b_2.a(getActivity(), org.devio.takephoto.c.b_2.a(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public org.devio.takephoto.c.b_2.b_3 a(b_2 invokeParam) {
        org.devio.takephoto.c.b_2.b_3 permissionState = org.devio.takephoto.c.b_2.a(e.a(this), invokeParam.b());
        if (org.devio.takephoto.c.b_2.b_3.WAIT.equals(permissionState)) {
            this.invokeParam = invokeParam;
        }
        return permissionState;
    }

    // The results reach the page on the main thread, as in BasePhotoActivity.
    @Override
    public final void a(final TResult result) {
        mainHandler.post(() -> onPhotoTaken(result));
    }

    @Override
    public final void a(final TResult result, final String msg) {
        mainHandler.post(() -> onPhotoFailed(result, msg));
    }

    @Override
    public final void o() {
        mainHandler.post(this::onTakeCancelled);
    }

    public abstract BottomMenuDialog createProgressDialog();

    public abstract void onPhotoTaken(TResult result);

    public abstract void onPhotoFailed(TResult result, String msg);

    public abstract void onTakeCancelled();
}

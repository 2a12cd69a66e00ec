/*
 * Lets a page take or pick photos through the TakePhoto library, with permission checks routed
 * through this fragment's invoke. The TakePhoto instance is made lazily in onCreate and must also
 * get the saved-state, activity-result and permission callbacks, which the overrides forward. When
 * a call needs a permission still being asked for, invoke stores its InvokeParam, and
 * onRequestPermissionsResult hands it to PermissionManager with the answer. Results come back
 * through takeSuccess, takeFail and takeCancel, which subclasses receive as onPhotoTaken,
 * onPhotoFailed and onTakeCancelled.
 */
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

/**
 * BasePhotoActivity for a page: a photo source menu and a TakePhoto bound to this fragment.
 */
public abstract class BasePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener,
        InvokeListener {

    /**
     * Set only while a permission prompt is pending; read in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * The photo source menu, built once by the subclass.
     */
    private BottomMenuDialog progressDialog;

    private TakePhoto takePhoto;

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread TakePhoto
     * calls from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super so that TakePhoto restores its pending state early; this also makes
        // sure the takePhoto field is set before takePhotoFromCamera or pickImage read it
        // directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Made after super.onCreateView, so rootView is already set for subclasses that anchor the
        // menu to it; the null check keeps one menu across repeated onCreateView calls.
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        return view;
    }

    public void takePhotoFromCamera() {
        // Each capture gets a new file named by the current time in milliseconds, e.g.
        // temp/<millis>.jpg under external storage, and the folder is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The capture is followed by the crop that buildCropOptions describes.
        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
    }

    public void pickImage(int maxLimit) {
        // maxLimit caps how many images may be chosen.
        takePhoto.onPickMultiple(maxLimit);
    }

    public void showPhotoProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hidePhotoProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(1);
        // false selects the system crop screen rather than TakePhoto's own cropper.
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler routes each call through invoke below, so
            // a missing permission is asked for before the real TakePhotoImpl runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            // Compression caps images at 2000 by 2000 pixels and 1048576 bytes (1024 × 1024).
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
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam goes along with the grant result so the pending call can go on.
        PermissionManager.handlePermissionsResult(getActivity(), PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType permissionState = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a pending check is remembered; a granted or denied check leaves the previous
        // invokeParam as it was.
        if (PermissionManager.TPermissionType.WAIT.equals(permissionState)) {
            this.invokeParam = invokeParam;
        }
        return permissionState;
    }

    // The results reach the page on the main thread, as in BasePhotoActivity.
    @Override
    public final void takeSuccess(final TResult result) {
        mainHandler.post(() -> onPhotoTaken(result));
    }

    @Override
    public final void takeFail(final TResult result, final String msg) {
        mainHandler.post(() -> onPhotoFailed(result, msg));
    }

    @Override
    public final void takeCancel() {
        mainHandler.post(this::onTakeCancelled);
    }

    public abstract BottomMenuDialog createProgressDialog();

    public abstract void onPhotoTaken(TResult result);

    public abstract void onPhotoFailed(TResult result, String msg);

    public abstract void onTakeCancelled();
}

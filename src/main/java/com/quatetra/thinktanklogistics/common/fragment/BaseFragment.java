/*
 * Serves as the ApiView of each page's HttpHelper calls: results and errors land in empty handlers
 * that pages override, and showProgress and hideProgress drive one LoadingDialog made on attach.
 * onDestroy calls HttpHelper.cancel and EventBusHelper.unregister with this fragment before it
 * releases the view. The verification prompt and the login shortcut live here so that every page
 * opens the same screens.
 */
package com.quatetra.thinktanklogistics.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.request.ApiView;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.common.view.LoadingDialog;
import com.quatetra.thinktanklogistics.ui.LoginActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierCompanyVerifyActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVerifyCaptainActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverVerifyActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyEnterpriseActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyInformationActivity;

/**
 * Base of the tab pages: inflates the layout of getPageState once, binds it and runs
 * onNetworkError as the setup; the page keeps its view while the fragment lives.
 */
public abstract class BaseFragment extends Fragment implements ApiView {
    /**
     * The hosting activity, cached on attach; subclasses use it as the Context for intents and
     * dialogs.
     */
    protected Activity activity;
    protected View rootView;
    private Unbinder unbinder;
    /**
     * Null until onAttach, so showProgress and hideProgress need an attached fragment.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can sit in only one parent, so the kept view is detached from its old container
        // before it is returned; adding it to the new one would otherwise throw. Returning early
        // skips the setup, so the page keeps its state across tab switches.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        // attachToRoot is false because the fragment manager adds the view to container itself.
        rootView = inflater.inflate(getPageState(), container, false);
        // Binding comes before the setup because the setup reads the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        onNetworkError();
        return rootView;
    }

    // Drops the view, so that the next onCreateView inflates it and runs the setup again.
    void releaseView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    @Override
    public void onDestroy() {
        HttpHelper.cancel(this);
        EventBusHelper.unregister(this);
        releaseView();
        super.onDestroy();
    }

    public void showVerifyDialog(final Activity activity) {
        new ConfirmDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您尚未通过认证，请先完成认证")
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The target screen is looked up at click time; null means no screen for
                        // that role, and the dialog just closes.
                        Class<?> page = verifyPage(MyApplication.getRole());
                        if (page != null) {
                            activity.startActivity(new Intent(activity, page));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    // The verification screen of each role, as the "my" pages open them.
    protected static Class<?> verifyPage(int role) {
        // Example: user type "consignor" with role 2 gives VerifyInformationActivity; user type
        // "carrier" with role 4 gives CarrierVerifyCaptainActivity; role 1 on the carrier side
        // gives null.
        if (CallUtil.getUserType().equals("consignor")) {
            return role == 2 ? VerifyInformationActivity.class : role == 1 ? VerifyEnterpriseActivity.class : null;
        }
        return role == 3 ? CarrierCompanyVerifyActivity.class : role == 4 ? CarrierVerifyCaptainActivity.class
                : role == 5 ? DriverVerifyActivity.class : null;
    }

    /**
     * type is passed on as the "type" extra; its meaning is up to LoginActivity.
     */
    public void startLoginActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onResult(ResultTypes.Result result) {
    }

    @Override
    public void onError(ResultTypes.ResultError error) {
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog instance, so the next showProgress reuses it.
        loadingDialog.hide();
    }

    // HttpHelper sends nothing when this answers true.
    @Override
    public boolean isNetworkAvailable() {
        return false;
    }
}

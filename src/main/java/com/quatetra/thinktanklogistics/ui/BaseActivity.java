/*
 * Base for every screen here: onCreate inflates getLayoutId, binds views, creates the presenter
 * and loading dialog, then calls initView, so a subclass's initView can use its bound views.
 * Request callbacks arrive through ApiView as onResult and onError and are passed to onSuccess and
 * onFailure, which subclasses override. onDestroy reverses the setup.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.request.ApiView;
import com.quatetra.thinktanklogistics.common.util.request.AppPresenter;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.LoadingDialog;

/**
 * Base of the app's screens: shows the layout of getLayoutId, binds its views, runs initView, and
 * is the ApiView of its requests, handing their results to onSuccess and onFailure.
 */
public abstract class BaseActivity extends AppCompatActivity implements ApiView {
    // The inflated layout; bottom menus anchor to it.
    protected View rootView;
    protected AppPresenter sessionHelper;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no parent, the view returned is the layout's root itself, so rootView is the same
        // view that setContentView then shows.
        rootView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(rootView);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // reads the bound fields.
        unbinder = ButterKnife.bind(this);
        // Detached again in onDestroy, after the views are unbound.
        sessionHelper = new AppPresenter(this);
        loadingDialog = new LoadingDialog(this);
        // Called last, once the views, presenter and dialog all exist.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void onSuccess(ResultTypes.Result result) {
    }

    public void onFailure(ResultTypes.ResultError error) {
    }

    public void onRelease() {
    }

    /**
     * Finishes this screen, so Back from the new one does not return here.
     */
    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        onSuccess(result);
    }

    @Override
    public void onError(ResultTypes.ResultError error) {
        onFailure(error);
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.hide();
    }

    @Override
    public int getPageState() {
        return 0;
    }

    // HttpHelper sends nothing when this answers true.
    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    protected void onDestroy() {
        // Requests sent with this activity as their view are cancelled first.
        HttpHelper.cancel(this);
        EventBusHelper.unregister(this);
        // onRelease runs before unbind, so subclass cleanup still sees its bound views.
        onRelease();
        unbinder.unbind();
        sessionHelper.detachView();
        super.onDestroy();
    }
}

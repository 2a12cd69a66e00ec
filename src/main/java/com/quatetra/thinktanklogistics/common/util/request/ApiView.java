/*
 * Extends ResultListener with progress, page-state and network hooks for a requesting screen.
 */
package com.quatetra.thinktanklogistics.common.util.request;

public interface ApiView extends ResultListener {
    void showProgress();
    void hideProgress();
    int getPageState();
    boolean isNetworkAvailable();
    void onNetworkError();
}

/*
 * Sends HTTP requests through the xUtils HttpManager and reports each outcome to an ApiView as a
 * ResultError entry. Every request registers its entry under the callback object in a static
 * pending map before it is sent. A delivery first unregisters that entry and only calls onResult
 * or onError if the removal succeeded, so cancel(callback) aborts calls in flight and also
 * silences any later result. post goes through doRequest, which checks connectivity, shows and
 * hides progress and parses the JSON envelope in handleResponse; request skips those steps and
 * hands back the raw body.
 */
package com.quatetra.thinktanklogistics.common.util.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes.Result;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes.ResultError;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpHelper {
    private static HttpHelper instance;
    private final HttpManager httpManager;
    private Gson gson;
    /**
     * Keyed by the callback object itself, so one view can own several in-flight entries; only the
     * synchronized static methods below touch it.
     */
    private static Map<Object, List<Result>> pendingRequests;

    static {
        pendingRequests = new HashMap<>();
    }
    private HttpHelper() {
        httpManager = x.http();
        gson = GsonUtils.getGson();
    }

    /**
     * Creates the shared instance lazily, with a double-checked lock on the class.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void post(final int requestCode, RequestParams params, final ApiView callback) {
        doRequest(HttpMethod.POST, requestCode, params, callback, true);
    }

    /**
     * Unlike post, this sends without a connectivity check or progress indicator and stores no
     * cancelable handle. It delivers the raw response body as success without reading the JSON
     * code field.
     */
    public void request(HttpMethod method, final int requestCode, RequestParams params, final ApiView callback) {
        // The entry starts with the generic failure message, so any error path that does not
        // overwrite it still reports a network failure.
        final ResultError entry = new ResultError(requestCode, MyApplication.getResString(R.string.network_code_error_net_fail), 2);
        // Registered before sending, so a cancel issued while the call is in flight still finds
        // the entry.
        register(callback, entry);
        params.setMethod(method);
        params.toString();
        LogUtils.error(callback, requestCode, "请求URL：" + buildUrl(params));
        httpManager.request(method, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String resContent) {
                LogUtils.error("success==" + resContent);
                entry.resultMessage = MyApplication.getResString(R.string.network_code_ok_data);
                entry.data = resContent;
                deliverSuccess(callback, entry, params);
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // HTTP error responses carry a status code and a body, which are copied into the
                // entry; other throwables keep the default message.
                if (e instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) e;
                    int responseCode = httpEx.getCode();
                    String msg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                    entry.resultMessage = msg;
                    entry.errorCode = responseCode;
                    entry.data = errorResult;

                    deliverError(callback, entry, params);
                } else { // 其他错误
                    deliverError(callback, entry, params);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns silently on null params, so the callback gets neither a result nor an error.
     */
    private void doRequest(HttpMethod method, final int requestCode, RequestParams params, final ApiView callback, final boolean isCodeData) {
        if (params == null) {
            return;
        }
        final ResultError entry = new ResultError(requestCode, MyApplication.getResString(R.string.network_code_error_net_fail), 2);
        register(callback, entry);
        params.setMethod(method);
        params.toString();
        LogUtils.error(callback, requestCode, "请求URL：" + buildUrl(params));
        // Without a connection no request is made. The entry fails at once with errorCode 1, which
        // keeps this case apart from the HTTP status codes set in onError.
        if (isNetworkAvailable()) {
            // When the callback's own check returns true, the method stops here before progress or
            // sending, and the registered entry stays in the pending map.
            if (callback.isNetworkAvailable()) {
                return;
            }
            // Progress is shown only when called on the main thread, but hideProgress still runs
            // in onFinished.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                callback.showProgress();
            }
            // Storing the handle in the entry lets cancel(callback) abort this call.
            entry.cancelable = httpManager.request(method, params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String resContent) {
                    handleResponse(isCodeData, entry, callback, params, resContent, requestCode);
                }

                @Override
                public void onError(Throwable e, boolean isOnCallback) {
                    LogUtils.error("错误信息：" + e);
                    if (e instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) e;
                        int responseCode = httpEx.getCode();
                        String msg = httpEx.getMessage();
                        String errorResult = httpEx.getResult();
                        entry.resultMessage = msg;
                        entry.errorCode = responseCode;
                        entry.data = errorResult;
                        deliverError(callback, entry, params);
                    } else { // 其他错误
                        deliverError(callback, entry, params);
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                }

                @Override
                public void onFinished() {
                    // Runs once the request has ended, so the indicator is cleared even when
                    // delivery was suppressed by a cancel.
                    callback.hideProgress();
                }
            });
        } else {
            entry.resultMessage = MyApplication.getResString(R.string.hint_no_net);
            entry.errorCode = 1;
            deliverError(callback, entry, params);
        }
    }

    /**
     * Reads the body as a BaseBean envelope. Code 0 delivers success. Code 1 shows the server
     * message, logs the user out, then falls through to the generic failure. Any other code is
     * delivered as an error carrying the server message and requestCode. Example:
     * {"code":3,"msg":"x"} reaches onError with resultMessage "x" and serverErrorRequestCode set.
     */
    void handleResponse(boolean isCodeData, ResultError errorEntry, ApiView callback, RequestParams params, String resContent, int requestCode) {
        if (ValidationUtils.isValidJson(resContent)) {
            LogUtils.error(resContent);
            BaseBean baseBean= GsonUtils.getGson().fromJson(resContent,BaseBean.class);
            errorEntry.data = resContent;
            errorEntry.resultMessage = baseBean.msg;
            if (baseBean.code == 0) {
                deliverSuccess(callback, errorEntry, params);
                return;
            } else if (1 == baseBean.code) {
                ToastUtil.showCustomToast(baseBean.msg);
                new AppPresenter(MyApplication.getAppContext()).logout();
            } else {
                errorEntry.serverErrorRequestCode = requestCode;
                errorEntry.resultMessage = baseBean.msg;
                deliverError(callback, errorEntry, params);
                return;
            }
        }
        // Reached for a body that is not valid JSON and after the code 1 logout branch; it
        // replaces any server message with the generic one.
        errorEntry.resultMessage = MyApplication.getResString(R.string.network_code_error_net_fail);
        deliverError(callback, errorEntry, params);
    }

    /**
     * Builds a readable URL that is used only in log lines, merging any query already in the URI
     * with the query and body parameters.
     */
    String buildUrl(RequestParams params) {
        String url = params.getUri();
        List<KeyValue> queryStringParams = params.getQueryStringParams();
        List<KeyValue> bodyParams = params.getBodyParams();

        bodyParams.addAll(queryStringParams);
        String queryStr = "";
        // A raw query already in the URI is kept in queryStr and the URL is cut just after '?', so
        // the existing query is not written twice.
        if(url != null && !TextUtils.isEmpty(url)){
            try {
                queryStr = new URI(url).getRawQuery();
                if (queryStr == null) {
                    queryStr = "";
                } else {
                    url = url.substring(0, url.indexOf('?') + 1);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        for (int i=0; i<bodyParams.size(); i++) {
            KeyValue paramsKeyValue = bodyParams.get(i);
            StringBuffer sb = new StringBuffer();
            sb.append(paramsKeyValue.key).append("=").append(paramsKeyValue.value);
            String param = sb.toString();
            if (i==0) {
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr += "?" + param;
                } else {
                    if (queryStr.endsWith("&")) {
                        queryStr += param;
                    } else {
                        queryStr += "&" + param;
                    }
                }
            } else {
                queryStr += param;
            }
            if (i != bodyParams.size() - 1) {
                queryStr += "&";
            }
        }
        String requestUrl = url + queryStr;
        // Strips newlines so the logged URL stays on a single log line.
        requestUrl = requestUrl.replaceAll("\n", "");
        return requestUrl;
    }

    /**
     * Returns true when the entry was no longer registered, because it was cancelled or already
     * delivered, and callers then drop the result. A successful unregister consumes the entry, so
     * each entry is delivered at most once.
     */
    boolean isCallbackActive(ApiView callback, Result entry) {
        boolean cannel = unregister(callback, entry);
        if (!cannel) {
            return true;
        }
        return false;
    }

    void deliverSuccess(ApiView callback, Result entry, RequestParams params) {
        if (isCallbackActive(callback, entry)) {
            return;
        }
        callback.onResult(entry);
        callback.hideProgress();
    }

    void deliverError(ApiView callback, ResultError entry, RequestParams params) {
        LogUtils.error("callErroe");
        if (isCallbackActive(callback, entry)) {
            return;
        }
        // The log call and callback.onError share this line; onError runs only for entries that
        // were still registered.
        LogUtils.error("ERROR", callback, "请求CODE："+entry.serverErrorRequestCode, "请求URL："+buildUrl(params), "错误CODE："+entry.errorCode + "，错误Message：" + entry.resultMessage,"返回结果：", entry.data);        callback.onError(entry);
        callback.hideProgress();
    }

    /**
     * Appends rather than replaces, so one callback can track several requests. Keys match by the
     * callback's equals and hashCode.
     */
    public static synchronized void register(Object callback, Result entry) {
        List<Result> entries = pendingRequests.get(callback);
        if (entries == null) {
            entries = new ArrayList<>();
            pendingRequests.put(callback, entries);
        }
        entries.add(entry);
    }

    public static synchronized boolean unregister(Object callback, Result entry) {
        List<Result> entries = pendingRequests.get(callback);
        if (entries == null) {
            return false;
        }
        // List.remove returns false when the entry is absent, which is how a delivery detects that
        // cancel already ran.
        return entries.remove(entry);
    }

    /**
     * Cancels every stored handle for the callback and drops its whole list. Entries without a
     * handle, such as those from request, are still removed, so their later results are ignored.
     */
    public static synchronized void cancel(Object callback) {
        List<Result> entries = pendingRequests.get(callback);
        if (entries == null) {
            return;
        }
        for (Result entry : entries) {
            if (null != entry.cancelable) {
                entry.cancelable.cancel();
            }
        }
        pendingRequests.remove(callback);
    }

    /**
     * True only for Wi-Fi or mobile connections, since getNetworkType returns 0 for everything
     * else.
     */
    public static boolean isNetworkAvailable() {
        return getNetworkType() != 0;
    }

    /**
     * Maps the active network to 1 for Wi-Fi and 2 for mobile. It returns 0 when no network is
     * active or the type is anything else.
     */
    public static int getNetworkType() {
        Context context = MyApplication.getAppContext();
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if (info == null) return 0;
        int type = info.getType();
        int networkType = 2;
        if (type == ConnectivityManager.TYPE_WIFI) {
            networkType = 1;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Every mobile subtype yields the same type; only the roaming state is queried.
            if ((subType != TelephonyManager.NETWORK_TYPE_LTE || telephonyManager.isNetworkRoaming())
                    && subType != TelephonyManager.NETWORK_TYPE_UMTS
                    && subType != TelephonyManager.NETWORK_TYPE_HSDPA
                    && (subType != TelephonyManager.NETWORK_TYPE_EVDO_0 || telephonyManager.isNetworkRoaming())
                    && subType != TelephonyManager.NETWORK_TYPE_GPRS
                    && subType != TelephonyManager.NETWORK_TYPE_EDGE
                    && subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                telephonyManager.isNetworkRoaming();
            }
        } else {
            networkType = 0;
        }
        return networkType;
    }
}

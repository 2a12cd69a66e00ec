/*
 * Shows one carrier vehicle order as fixed text fields above an embedded web page. `initView`
 * reads three intent extras: "url", "title" and the serialized "order" bean. It fills the title
 * bar and order labels from those extras, then loads the page with extra request headers. The
 * `webHelper` field is created in `initView`, serves both back paths, and is released and cleared
 * in `onRelease`, so those calls depend on `initView` having run first.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleOrderDetailBean;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.view.WebViewHelper;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class TransportActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_loading_place_address)
    TextView tvLoadingPlaceAddress;
    @BindView(R.id.tv_receipt_place_address)
    TextView tvReceiptPlaceAddress;
    @BindView(R.id.loading_time)
    TextView loadingTime;
    @BindView(R.id.receipt_time)
    TextView receiptTime;
    @BindView(R.id.vehicle_number)
    TextView vehicle_number;
    private WebViewHelper webHelper;

    /**
     * The "order" extra must be present with its `vehicle_order` and `consignor_order` parts
     * filled in, because each is dereferenced without a check. The helper is configured before
     * `loadUrl`, so the page loads with that setup in place.
     */
    @Override
    public void initView() {
        webHelper = new WebViewHelper(this, webView);
        webHelper.configure();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        JCarrierVehicleOrderDetailBean orderBean = (JCarrierVehicleOrderDetailBean) getIntent().getSerializableExtra("order");
        tvTitleBar.setText(title);
        no.setText("运单号："+ orderBean.vehicle_order.vehicle_order_no);
        name.setText(orderBean.consignor_order.goods_name);
        // The area and address strings are joined with no separator and the result goes through
        // `ValidationUtils.removeSlashes`. The receipt line below does the same.
        tvLoadingPlaceAddress.setText(ValidationUtils.removeSlashes(orderBean.consignor_order.loading_place.area+ orderBean.consignor_order.loading_place.address));
        tvReceiptPlaceAddress.setText(ValidationUtils.removeSlashes(orderBean.consignor_order.receipt_place.area+ orderBean.consignor_order.receipt_place.address));
        loadingTime.setText(orderBean.vehicle_order.loading_time);
        receiptTime.setText(orderBean.vehicle_order.unloading_time);
        vehicle_number.setText(orderBean.vehicle_order.vehicle_number);
        // "Referer" is always sent as `ApiUrls.baseHost`. The stored "token" is added only when
        // the page host matches the API host, so other hosts never receive it.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        if (isApiHost(url)) {
            extraHeaders.put("token", SecurityPrefs.getInstance().getString("token", ""));
        }
        extraHeaders.put("Referer", ApiUrls.baseHost);
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * Compares only the host parts, ignoring case, so scheme, port and path play no role. If
     * `baseHost` parses to no host (for example, written without a scheme), its trimmed whole text
     * is used as the host instead. A null url, a null base or a url without a host gives false.
     */
    private static boolean isApiHost(String url) {
        if (url == null || ApiUrls.baseHost == null) {
            return false;
        }
        String targetHost = Uri.parse(url).getHost();
        String baseHost = Uri.parse(ApiUrls.baseHost).getHost();
        if (baseHost == null) {
            baseHost = ApiUrls.baseHost.trim();
        }
        return targetHost != null && targetHost.equalsIgnoreCase(baseHost);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport;
    }

    /**
     * Both the system back key and the title-bar left icon go to `webHelper.goBack` instead of the
     * default finish, so any closing is left to the helper.
     */
    @Override
    public void onBackPressed() {
        webHelper.goBack();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        webHelper.goBack();
    }

    /**
     * The helper is nulled after release, so any later back press or click would hit a null field.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        webHelper.release();
        webHelper = null;
    }
}

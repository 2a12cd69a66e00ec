/*
 * Runs a carrier's goods search page: a three-tab list of orders that can be narrowed by a loading
 * area and a receipt area. Setup builds the tabs and the list, then takes one location fix whose
 * area code feeds the first order request. Tab changes, area picks from a province/city/county
 * picker and frequent routes (fetched from the server or delivered as an event) all end in
 * requestOrders, and onResult sorts responses by request code. The fields tabPosition,
 * isSelectingReceipt, loadingCode, receiptCode and cityAdCode carry state between these callbacks.
 * Guests and unverified carriers are sent to login or verification before any request.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderSearchAdapter;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.CountryBean;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverFrequentListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookingForGoosFragment extends BaseFragment{
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.root_title)
    RelativeLayout rootTitle;
    @BindView(R.id.tl_optional_courses_indicator)
    TabLayout tablayout;
    @BindView(R.id.iv_x_to_x)
    ImageView ivXToX;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.iv_select_lins)
    ImageView ivSelectLins;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_hint_view)
    RelativeLayout rlHintView;
    /**
     * Created in initLocation and released either after the first successful fix or in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    private ConsignorOrderSearchAdapter orderAdapter;
    /**
     * Three parallel lists fed to the picker. Entry i of cities holds the cities of province i,
     * and entry i,j of counties holds the counties of city j in province i. All three are rebuilt
     * each time the picker opens.
     */
    private List<CountryBean.ProvinceBean> provinces = new ArrayList<>();
    private List<List<CountryBean.CityBean>> cities = new ArrayList<>();
    private List<List<List<CountryBean.CountyBean>>> counties = new ArrayList<>();
    OptionsPickerView cityPicker;
    /**
     * Never changed in this class, so every order request asks for page 0.
     */
    int pageIndex = 0;
    int tabPosition = 0;//0: normal orders, 1: directed orders, 2: frequent routes
    int isSelectingReceipt = 0;//0: picking the loading place, 1: picking the receipt place
    int isFrequentMode = 0;//1 after the frequent route list was opened
    /**
     * Stays null until the first successful location fix, so requests sent before that pass null
     * as the area code.
     */
    String cityAdCode;
    /**
     * Area codes of the chosen loading and receipt places. They are null before any tab change and
     * set to empty strings when a tab is selected, until a place is picked.
     */
    String loadingCode;
    String receiptCode;

    @Override
    public int getPageState() {
        // Returns the layout resource that is inflated for this page.
        return R.layout.fragment_looking_for_goods;
    }

    @Override
    public void onNetworkError() {
        // Registration lets onEvsSelectFrequent receive DriverFrequentEvent, including a sticky
        // one posted before this point.
        EventBusHelper.register(this);
        // The hint view is shown only for guests.
        rlHintView.setVisibility(MyApplication.getRole()==CommonType.ROLENONE?View.VISIBLE:View.GONE);
        ivLeft.setVisibility(View.GONE);
        tvTitleBar.setText("\u627e\u8d27\u6e90");
        // The tabs and adapter must exist before initLocation, because its callback calls
        // requestOrders and the response is written into orderAdapter.
        initTabs();
        initRecyclerView();
        initLocation();
    }
    void initTabs(){
        // Clearing first keeps a repeated setup from stacking duplicate tabs.
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("\u666e\u901a\u8d27\u5355"));
        tablayout.addTab(tablayout.newTab().setText("\u5b9a\u5411\u8d27\u5355"));
        tablayout.addTab(tablayout.newTab().setText("\u5e38\u8dd1\u8def\u7ebf"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tab drops any place filter and restores both prompt labels, so each
                // tab starts unfiltered.
                loadingCode = "";
                receiptCode = "";
                tvLoading.setText("\u8bf7\u9009\u62e9\u53d1\u8d27\u5730");
                tvReceipt.setText("\u8bf7\u9009\u62e9\u6536\u8d27\u5730");
                tabPosition = tab.getPosition();
                // The route button is visible only on tab 2, and choosing that tab also resets
                // isFrequentMode.
                if (tabPosition == 0){
                    ivSelectLins.setVisibility(View.GONE);
                }else if (tabPosition == 1) {
                    ivSelectLins.setVisibility(View.GONE);
                }else {
                    ivSelectLins.setVisibility(View.VISIBLE);
                    isFrequentMode = 0;
                }
                if (MyApplication.getRole() == CommonType.ROLENONE){//guests have to log in first
                    startLoginActivity(activity,3);
                }  else if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS){
                    showVerifyDialog(activity);
                }else {
                    // Tab 0 requests schedule type "1" and tab 1 requests "2". Tab 2 loads the
                    // frequent routes instead; onResult then fills both places from the first
                    // route and requests orders.
                    if (tabPosition == 0){
                        requestOrders(cityAdCode, pageIndex,"1", loadingCode, receiptCode);
                    }else if (tabPosition == 1){
                        requestOrders(cityAdCode, pageIndex,"2", loadingCode, receiptCode);
                    }else{
                        requestFrequentRoutes();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after all three tabs exist, so there are tabs to size.
        DisplayUtils.equalizeTabWidths(tablayout);
    }
    void initRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, and onResult supplies the list through setNewData.
        orderAdapter = new ConsignorOrderSearchAdapter(null);
        orderAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(orderAdapter);
        // A tap on a child view inside a row passes the same login and verification gate as a row
        // tap, then opens the order detail with the order id.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                if (MyApplication.getRole() == CommonType.ROLENONE){//guests have to log in first
                    startLoginActivity(activity,3);
                }  else if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                }else{
                    Intent intent = new Intent(activity, CarrierConsignorOrderDetailActivity.class);
                    intent.putExtra("id", bean.id);
                    startActivity(intent);
                }
            }
        });
        // Same gate as the child-view handler; this path also passes a type extra of 1 to the
        // detail page.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                if (MyApplication.getRole() == CommonType.ROLENONE){//guests have to log in first
                    startLoginActivity(activity,3);
                }else if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS){
                    showVerifyDialog(activity);
                } else {
                    Intent intent = new Intent(activity, CarrierConsignorOrderDetailActivity.class);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }
        });
    }
    void initLocation(){
        // one-shot location to obtain the current area code
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        // Requests a single, freshest fix in battery-saving mode, with address data on, mock
        // locations off, a 1000 ms network timeout and no cache, so the reading carries a current
        // area code.
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setNeedAddress(true);
        locationOption.setMockEnable(false);
        locationOption.setHttpTimeOut(1000);
        locationOption.setLocationCacheEnable(false);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a successful fix stores the area code and loads the first orders. On error the
            // list stays empty and the client is released when the fragment is destroyed.
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    cityAdCode = amapLocation.getAdCode();
                    // Only one fix is needed, so the client is stopped and destroyed as soon as
                    // the area code is read. The first orders then load for schedule type "1" with
                    // no place filter.
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    requestOrders(cityAdCode, pageIndex,"1", "", "");
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }

            }
        }
    };
    @Override
    public void onDestroy() {
        // A client still waiting for a fix, or left after a failed one, is released with the page.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
    /**
     * Every order query goes through here, and the response comes back in onResult under the same
     * request code. schedule_type is "1" or "2" for tab 0 or 1, and "" when called from
     * fillFrequentRoute.
     */
    void requestOrders(String cityAdCode,int page,String schedule_type,String loadingCode,String receiptCode){
        HttpHelper.getInstance().post(16777234, ApiRequests.
                createAvailableOrderRequest(cityAdCode, page,schedule_type,loadingCode, receiptCode), this);
    }
    @Override
    public void onResult(ResultTypes.Result result) {
        // The base class handles the result first, then the request code selects the parser.
        super.onResult(result);
        switch (result.requestCode){
            case 16777234:
                JconsignorOrderListBean orders = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
                // setNewData replaces the whole list rather than appending to it.
                orderAdapter.setNewData(orders.consignor_order_list);
                break;
            case 16777296:
                CountryBean country = GsonUtils.getGson().fromJson(result.data, CountryBean.class);
                // Each country response opens a new picker built from its province list.
                showCityPicker(country.province);
                break;
            case 16777298:
                JDriverFrequentBean driverFrequentBean = GsonUtils.getGson().fromJson(result.data, JDriverFrequentBean.class);
                // A missing or empty route list leaves the current places and list as they are;
                // otherwise only the first route is applied.
                if (driverFrequentBean.frequent_list != null && driverFrequentBean.frequent_list.size()>0){
                    fillFrequentRoute(driverFrequentBean.frequent_list.get(0));
                }
                break;
        }
    }
    @Override
    public void onError(ResultTypes.ResultError error) {
        super.onError(error);
        // A failure of any of the three requests is shown only as a toast with the returned
        // message.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @OnClick({R.id.tv_loading, R.id.tv_receipt,R.id.iv_select_lins})
    public void onViewClicked(View view) {
        // Guests go to login, and unverified carriers get the verify dialog unless the tapped view
        // is rl_my_verify. Otherwise the tapped view's ID chooses the action.
        if (MyApplication.getRole() == CommonType.ROLENONE){//guests have to log in first
            startLoginActivity(activity,3);
        }else if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS && view.getId()!=R.id.rl_my_verify){
            showVerifyDialog(activity);
        }  else {
            switch (view.getId()) {
                case R.id.tv_loading:
                    // Place picking is off on tab 2, where the route button supplies both places.
                    // isSelectingReceipt tells the picker callback which side to fill once the
                    // provinces arrive.
                    if (tabPosition != 2) {
                        isSelectingReceipt = 0;
                        requestProvinces();
                    }
                    break;
                case R.id.tv_receipt:
                    if (tabPosition != 2) {
                        isSelectingReceipt = 1;
                        requestProvinces();
                    }
                    break;
                case R.id.iv_select_lins:
                    // The frequent-route list opens here; onEvsSelectFrequent applies a
                    // DriverFrequentEvent when one is posted.
                    isFrequentMode = 1;
                    Intent intent = new Intent(activity, DriverFrequentListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
            }
        }
    }
    void requestProvinces() {
        HttpHelper.getInstance().post(16777296, ApiRequests.createCountryRequest(), this);
    }

    private void showCityPicker(List<CountryBean.ProvinceBean> provinceBeans) {
        cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indexes walk the nested province data. For example, province 2,
                // city 0, county 5 reads provinceBeans.get(2).city.get(0).county.get(5) for both
                // the label and the code.
                if (isSelectingReceipt == 0){
                    tvLoading.setText(provinceBeans.get(options1).city.get(options2).county.get(options3).area);
                    loadingCode = provinceBeans.get(options1).city.get(options2).county.get(options3).area_code;
                }else {
                    tvReceipt.setText(provinceBeans.get(options1).city.get(options2).county.get(options3).area);
                    receiptCode = provinceBeans.get(options1).city.get(options2).county.get(options3).area_code;
                }
                // Only tabs 0 and 1 refresh here, and they are the only tabs that open the picker.
                if (tabPosition == 0){
                    requestOrders(cityAdCode, pageIndex,"1", loadingCode, receiptCode);
                }else if (tabPosition == 1){
                    requestOrders(cityAdCode, pageIndex,"2", loadingCode, receiptCode);
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_title = v.findViewById(R.id.title);
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_title.setText("\u57ce\u5e02\u9009\u62e9");
                // The custom layout supplies its own buttons, so cancel and finish are wired by
                // hand. returnData passes the current selection to onOptionsSelect before the
                // picker closes.
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cityPicker.dismiss();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cityPicker.returnData();
                        cityPicker.dismiss();
                    }
                });
            }
        }).setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The lists are fields, so they are cleared first to keep entries from an earlier opening
        // out of the new picker.
        provinces.clear();
        cities.clear();
        counties.clear();
        for (CountryBean.ProvinceBean province : provinceBeans) {
            provinces.add(province);
            cities.add(province.city);
            List<List<CountryBean.CountyBean>> provinceCounties = new ArrayList<>();
            for (CountryBean.CityBean city : province.city) {
                provinceCounties.add(city.county);
            }
            counties.add(provinceCounties);
        }
        // The picker needs all three levels to line up index for index. The loop above ensures
        // this by adding exactly one cities entry and one counties entry per province.
        cityPicker.setPicker(provinces, cities, counties);
        cityPicker.show();
    }
    void requestFrequentRoutes(){
        HttpHelper.getInstance().post(16777298, ApiRequests.createDriverFrequentListRequest(), this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvsSelectFrequent(EventMessages.DriverFrequentEvent event) {
        fillFrequentRoute(event.frequent);
    }
    void fillFrequentRoute(JDriverFrequentBean.FrequentListBean bean){
        // The labels show getLastPathSegment of each place, while the codes are stored as they
        // are. The request uses an empty schedule type whichever tab is showing.
        tvLoading.setText(ValidationUtils.getLastPathSegment(bean.loading_place));
        tvReceipt.setText(ValidationUtils.getLastPathSegment(bean.receipt_place));
        loadingCode = bean.loading_code;
        receiptCode = bean.receipt_code;
        requestOrders(cityAdCode,pageIndex,"",loadingCode,receiptCode);
    }
}

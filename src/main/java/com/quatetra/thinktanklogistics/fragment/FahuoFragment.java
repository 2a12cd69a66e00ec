/*
 * Drives the shipping-order form: every picker, dialog, toggle and screen it opens writes its
 * choice into one shared parameter map, orderParams, and also shows the choice in a view. Lists
 * for pickers come from HttpHelper requests, each tagged with a numeric request code; onResult
 * branches on that code to open the matching picker or dialog. Places, payment mode and goods come
 * back as EventBus events, which is why the setup method registers this fragment with
 * EventBusHelper. The tv_next click copies the text fields into the map, runs OrderValidator, then
 * either submits the order or forwards the map to SelectCarrierActivity, depending on the tab.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JConsignorLstBean;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;
import com.quatetra.thinktanklogistics.common.bean.MapIntent;
import com.quatetra.thinktanklogistics.common.fragment.BaseResetFragment;
import com.quatetra.thinktanklogistics.common.util.DateFormatUtils;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.OrderValidator;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PlaceListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SelectCarrierActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Each click handler, picker callback and event handler below writes into orderParams, so a value
 * chosen once stays in the map until something overwrites it.
 */
public class FahuoFragment extends BaseResetFragment {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    // 选项选择器
    OptionsPickerView optionsPicker;
    // 时间选择器
    TimePickerView timePicker;
    /**
     * Holds every order field as text under the server's key names; it is created by the setup
     * method and later sent as-is or wrapped in a MapIntent.
     */
    private LinkedHashMap<String, String> orderParams;
    @BindView(R.id.tl_optional_courses_indicator)
    TabLayout tablayout;
    // 订单类型：1普通，2定向
    private int orderType = 1;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    // 货物名称
    @BindView(R.id.goods_name)
    TextView goodsName;
    // 货主名称
    @BindView(R.id.tv_consignor)
    TextView tvConsignor;
    // 合同内容
    @BindView(R.id.tv_htnr)
    TextView tvHtnr;
    // 运费
    @BindView(R.id.freight_price)
    EditText freightPrice;
    // 车辆类型
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    /**
     * Holds the list parsed for the most recent vehicle type or length picker; the picker's select
     * callback indexes into this field, so types 1 and 2 share it.
     */
    JDictionaryDataBean dictionaryData;
    // 车辆长度
    @BindView(R.id.vehicle_length)
    TextView vehicleLength;
    // 车辆数
    @BindView(R.id.vehicle_count)
    EditText vehicleCount;
    // 货物价格
    @BindView(R.id.goods_price)
    EditText goodsPrice;
    // 装货地点
    @BindView(R.id.tv_select_loading)
    TextView tvSelectLoading;
    // 装货地点地址
    @BindView(R.id.tv_loading_place_address)
    TextView tvLoadingPlaceAddress;
    // 装货地点电话
    @BindView(R.id.tv_loading_place_mobile)
    TextView tvLoadingPlaceMobile;
    // 装货地点联系人
    @BindView(R.id.tv_loading_place_contact)
    TextView tvLoadingPlaceContact;
    // 装货地点装货开始时间
    @BindView(R.id.tv_loading_start)
    TextView tvLoadingStart;
    // 装货地点装货结束时间
    @BindView(R.id.tv_loading_end)
    TextView tvLoadingEnd;
    // 装货费
    @BindView(R.id.loading_fee)
    EditText loadingFee;
    // 收货地点
    @BindView(R.id.tv_select_receipt)
    TextView tvSelectReceipt;
    // 收货地点地址
    @BindView(R.id.tv_receipt_place_address)
    TextView tvReceiptPlaceAddress;
    // 收货地点收货电话
    @BindView(R.id.tv_receipt_place_mobile)
    TextView tvReceiptPlaceMobile;
    // 收货地点收货联系人
    @BindView(R.id.tv_receipt_place_contact)
    TextView tvReceiptPlaceContact;
    // 卸货费
    @BindView(R.id.unload_fee)
    EditText unloadFee;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_receipt)
    View vReceipt;
    // 每车接单数
    @BindView(R.id.ll_every_vehicle_orders)
    LinearLayout llEveryVehicleOrders;
    @BindView(R.id.every_vehicle_orders)
    EditText everyVehicleOrders;
    @BindView(R.id.every_vehicle_orders_open)
    TextView everyVehicleOrdersOpen;
    @BindView(R.id.iv_every_vehicle_orders_open)
    ImageView ivEveryVehicleOrdersOpen;
    // 途耗单位列表
    List<String> pickerItems;
    @BindView(R.id.loss_type)
    TextView lossType;
    // 途耗设置
    @BindView(R.id.loss_open)
    TextView lossOpen;
    @BindView(R.id.ll_loss_open)
    LinearLayout llLossOpen;
    @BindView(R.id.loss_number)
    EditText lossNumber;
    @BindView(R.id.iv_loss_open)
    ImageView ivLossOpen;
    @BindView(R.id.loss_price)
    EditText lossPrice;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.order_deadline)
    TextView orderDeadline;

    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;

    /**
     * Returns the layout resource id for this fragment, R.layout.fragment_fahuo.
     */
    @Override
    public int getPageState() {
        return R.layout.fragment_fahuo;
    }

    /**
     * Both switches start off; each click on their label or arrow flips one, and the flip handler
     * keeps the map, label, arrow icon and detail row in step with it.
     */
    boolean lossSwitchOn = false;
    boolean everyVehicleSwitchOn = false;

    /**
     * The two loss units offered by the loss-type picker; the selection callback maps a value
     * ending in 千克 to "1" and any other to "2".
     */
    private List<String> weightUnits = new ArrayList<>();
    /**
     * Holds weightUnits serialized to JSON so showOptionsPicker can parse picker type 3 the same
     * way it parses server responses.
     */
    private String weightUnitsJson = "";

    /**
     * Starts empty and is set by the login prefill or by the consignor picker; the contract link
     * refuses to open while it is still empty.
     */
    private String consignorId = "";
    /**
     * Holds the filtered consignor list the consignor picker was built from, so the selected index
     * maps back to a consignor id.
     */
    JConsignorLstBean consignorList;


    /**
     * Prepares the form: registers for events, hides the left icon, titles the bar, builds the
     * tabs, then builds default order parameters with payment_mode "1" in the second argument and
     * every other field empty.
     */
    @Override
    public void onNetworkError() {
        EventBusHelper.register(this);
        ivLeft.setVisibility(View.GONE);
        tvTitleBar.setText("发货");
        setupTabs();

        // Adding to the list each time this method runs would add the two units again, so the unit
        // list grows with repeated calls.
        weightUnits.add("千克");
        weightUnits.add("千分之");
        // 重量单位
        weightUnitsJson = GsonUtils.getGson().toJson(weightUnits);

        // 默认值
        orderParams = ApiRequests.buildOrderParams("", "1", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null);
        // The consignor is prefilled from the login info only when one exists and the role is not
        // 2; with role 2 the consignor is instead chosen through the tv_consignor request.
        if (MyApplication.getLoginInfo().consignor != null) {
            if (MyApplication.getRole() != 2) {
                tvConsignor.setText(MyApplication.getLoginInfo().consignor.consignor_name != null ? MyApplication.getLoginInfo().consignor.consignor_name : "");
                orderParams.put("consignor_id", MyApplication.getLoginInfo().consignor.id);
                orderParams.put("consignor_order_type", orderType + "");

                // lossSwitchOn is still false here, so loss_open starts as "0" and
                // every_vehicle_orders as "0", matching the closed switches.
                orderParams.put("loss_open", lossSwitchOn ? "1" : "0");
                orderParams.put("every_vehicle_orders", "0");
                consignorId = MyApplication.getLoginInfo().consignor.id;
            }
        }

        // Clears every free-text input so the form starts empty even if the views kept text from
        // before.
        freightPrice.setText("");
        vehicleCount.setText("");
        goodsPrice.setText("");
        loadingFee.setText("");
        unloadFee.setText("");
        everyVehicleOrders.setText("");
        lossNumber.setText("");
        lossPrice.setText("");
        remark.setText("");
    }

    /**
     * Removing existing tabs first keeps the two order-type tabs from being added twice if setup
     * runs again.
     */
    void setupTabs() {
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("普通货单"));
        tablayout.addTab(tablayout.newTab().setText("定向货单"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions are zero-based, so position 0 gives orderType 1 (普通) and position
                // 1 gives orderType 2 (定向).
                orderType = tab.getPosition() + 1;
                orderParams.put("consignor_order_type", orderType + "");
                if (orderType == 2) {
                    tvNext.setText("选择承运方");
                } else {
                    tvNext.setText("发货");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Makes the tabs equally wide after both are added.
        DisplayUtils.equalizeTabWidths(tablayout);
    }

    /**
     * Used for directed orders: the whole parameter map goes to SelectCarrierActivity instead of
     * being submitted from here.
     */
    void openCarrierSelect() {
        MapIntent mapIntent = new MapIntent();
        // The map is wrapped in a MapIntent and stored under the "map" key as a Serializable
        // bundle extra, so the receiving screen reads it under that key.
        mapIntent.setMap(orderParams);
        Intent toMain = new Intent(activity, SelectCarrierActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", mapIntent);

        toMain.putExtras(bundle);
        startActivity(toMain);
    }

    /**
     * One handler serves every tappable form field; the verification check below runs before any
     * of them.
     */
    @OnClick({R.id.every_vehicle_orders_open, R.id.iv_every_vehicle_orders_open, R.id.loss_open
            , R.id.iv_loss_open, R.id.goods_name, R.id.tv_htnr, R.id.vehicle_type, R.id.vehicle_length
            , R.id.tv_select_receipt, R.id.tv_select_loading
            , R.id.tv_loading_start
            , R.id.tv_loading_end, R.id.loss_type, R.id.tv_next, R.id.tv_pay, R.id.tv_consignor
            , R.id.tv_start_date, R.id.tv_end_date, R.id.order_deadline})
    public void onViewClicked(View view) {

        // Any click while the consignor verify status is not VERIFYSTATUSSUCCESS only shows the
        // verify dialog, so no picker, request or submission happens until verification succeeds.
        if (MyApplication.getConsignorVerifyStatus()!=CommonType.VERIFYSTATUSSUCCESS){
            showVerifyDialog(activity);
        }else {
            handleViewClick(view);
        }
    }

    /**
     * Dispatches on view id; the numeric codes passed to HttpHelper.post come back as
     * result.requestCode and select the branch in onResult.
     */
    void handleViewClick(View view){
        switch (view.getId()) {
            case R.id.tv_pay:
                DelayPayDialogFragment delayPayDialogFragment = new DelayPayDialogFragment();
                delayPayDialogFragment.show(activity.getFragmentManager(), "pay");
                break;
            case R.id.tv_consignor:
                // Only role 2 fetches a consignor list; for other roles the consignor was fixed
                // during setup and this click does nothing.
                if (MyApplication.getRole() == 2) {
                    HttpHelper.getInstance().post(16777369, ApiRequests.createConsignorListRequest(), this);
                }
                break;
            case R.id.goods_name:
                // 获取货物名称字典
                HttpHelper.getInstance().post(16777366, ApiRequests.createGoodsListRequest(), this);
                break;
            case R.id.vehicle_type:
                // Vehicle type and length share the dictionary request, differing only in the item
                // name and request code, and their results open picker types 1 and 2.
                HttpHelper.getInstance().post(16777367, ApiRequests.createDictItemRequest("VehicleType"), this);
                break;
            case R.id.vehicle_length:
                HttpHelper.getInstance().post(16777368, ApiRequests.createDictItemRequest("VehicleLength"), this);
                break;
            case R.id.tv_select_receipt:
            case R.id.tv_select_loading:
                Intent intent = new Intent(activity, PlaceListActivity.class);
                // The type extra tells PlaceListActivity which place is being chosen: 1 for
                // loading, 2 for receipt, the same values onEvsSelectAddress checks as position.
                if (view.getId() == R.id.tv_select_loading) {
                    intent.putExtra("type", 1);
                } else intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_loading_start:
                // The first argument picks the target field (1 start, 2 end, 3 deadline) and the
                // flag adds an hour column; for example tv_start_date uses (1, false) and writes
                // start_time as a date only.
                showTimePicker(1, true);
                break;
            case R.id.tv_loading_end:
                showTimePicker(2, true);
                break;
            case R.id.tv_start_date:
                showTimePicker(1, false);
                break;
            case R.id.tv_end_date:
                showTimePicker(2, false);
                break;
            case R.id.order_deadline:
                // The order deadline is always picked with the hour column, so it is written
                // through formatDateTime.
                showTimePicker(3, true);
                break;
            case R.id.loss_type:
                // The loss-unit list is local, so no request is made; its JSON goes straight into
                // picker type 3.
                showOptionsPicker(3, weightUnitsJson);
                break;
            case R.id.every_vehicle_orders_open:
            case R.id.iv_every_vehicle_orders_open:
                // The switch flips first; turning it off resets every_vehicle_orders to "0" and
                // empties the input, while turning it on leaves the map unchanged until tv_next
                // reads the field.
                everyVehicleSwitchOn = !everyVehicleSwitchOn;
                // Without this reset, a value typed before closing the switch would still be sent.
                if (everyVehicleSwitchOn==false){
                    orderParams.put("every_vehicle_orders", "0");
                    everyVehicleOrders.setText("");
                }

                everyVehicleOrdersOpen.setText(everyVehicleSwitchOn ? "是" : "否");
                ivEveryVehicleOrdersOpen.setImageResource(everyVehicleSwitchOn ? R.mipmap.iv_more_select_top : R.mipmap.iv_more_select);
                llEveryVehicleOrders.setVisibility(everyVehicleSwitchOn ? View.VISIBLE : View.GONE);
                break;
            case R.id.loss_open:
            case R.id.iv_loss_open:
                // loss_open always follows the switch as "1" or "0"; turning it off also blanks
                // loss_type and loss_number in both the map and the views so stale loss settings
                // are not sent.
                lossSwitchOn = !lossSwitchOn;
                orderParams.put("loss_open", lossSwitchOn ? "1" : "0");
                // Only loss_type and loss_number are cleared here; loss_price is left in its input
                // and is still copied into the map by tv_next.
                if (lossSwitchOn==false){
                    orderParams.put("loss_type", "");
                    orderParams.put("loss_number", "");
                    lossNumber.setText("");
                    lossType.setText("");
                }
                lossOpen.setText(lossSwitchOn ? "是" : "否");
                ivLossOpen.setImageResource(lossSwitchOn ? R.mipmap.iv_more_select_top : R.mipmap.iv_more_select);
                llLossOpen.setVisibility(lossSwitchOn ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_htnr:
                // The contract page needs a consignor id in its URL, so with none chosen the user
                // is told to pick a consignor first.
                if (ValidationUtils.isEmpty(consignorId)){
                    ToastUtil.showCustomToast("请先选择货主");
                    break;
                }
                Intent intent1 = new Intent(activity, BaseWebActivity.class);
                intent1.putExtra("title", "运输服务合同");
                // The contract URL carries the stored token and the consignor id as query
                // parameters and opens in BaseWebActivity.
                intent1.putExtra("url", ApiUrls.contractPdfUrl + "?token=" + SecurityPrefs.getInstance().getString("token", "") + "&consignor_id=" + consignorId);
                startActivity(intent1);
                break;
            case R.id.tv_next:
                // 组装参数
                orderParams.put("freight_price", freightPrice.getText().toString());
                orderParams.put("vehicle_count", vehicleCount.getText().toString());
                orderParams.put("goods_price", goodsPrice.getText().toString());
                orderParams.put("loading_fee", loadingFee.getText().toString());
                orderParams.put("unload_fee", unloadFee.getText().toString());
                // An empty per-vehicle field is sent as "0", the same value the closed switch
                // uses, so the key always holds a number-like string.
                orderParams.put("every_vehicle_orders", TextUtils.isEmpty(everyVehicleOrders.getText().toString())?"0":everyVehicleOrders.getText().toString());
                orderParams.put("loss_number", lossNumber.getText().toString());
                orderParams.put("loss_price", lossPrice.getText().toString());
                orderParams.put("remark", remark.getText().toString());
                // Rewritten here so the map matches the selected tab even if no tab change fired
                // since setup.
                orderParams.put("consignor_order_type", orderType + "");
                // 表单获取，验证
                if (OrderValidator.validateOrderForm(orderParams)) {
                    // Validation runs first; a valid form then needs the agreement checkbox, with
                    // type 1 submitting directly and type 2 moving to carrier selection, so an
                    // unchecked box only shows a toast.
                    if (checkbox.isChecked()&&orderType ==1) {
                        HttpHelper.getInstance().post(16777472, ApiRequests.submitOrder(orderParams), this);
                    } else if (checkbox.isChecked()&&orderType ==2){
                        openCarrierSelect();
                    }else ToastUtil.showCustomToast("请阅读并同意");
                }
                break;
        }
    }

    /**
     * Request failures show the server's result message as a toast after the base class handles
     * them.
     */
    @Override
    public void onError(ResultTypes.ResultError resultError) {
        super.onError(resultError);
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    /**
     * Routes each response by the request code sent in handleViewClick, after the base class has
     * handled it.
     */
    @Override
    public void onResult(ResultTypes.Result result) {
        super.onResult(result);
        // Codes 16777367 and 16777368 open picker types 1 and 2, 16777366 opens the goods dialog,
        // 16777369 the consignor picker, and 16777472 is the order submission.
        switch (result.requestCode) {
            case 16777367:
                // 车辆类型
                showOptionsPicker(1, result.data);
                break;
            case 16777368:
                // 车辆长度
                showOptionsPicker(2, result.data);
                break;
            case 16777366:
                // 弹出货物名称选择框
                GoodsDialogFragment goodsDialogFragment = new GoodsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("json", result.data);
                goodsDialogFragment.setArguments(bundle);
                goodsDialogFragment.show(activity.getFragmentManager(), "goods");
                break;
            case 16777369:
                // Only consignors whose verify_status equals VERIFYSTATUSSUCCESS are kept, so
                // unverified ones never appear in the picker.
                JConsignorLstBean consignorBean = GsonUtils.getGson().fromJson(result.data, JConsignorLstBean.class);
                List<JConsignorLstBean.ConsignorListBean> verifiedConsignors = new ArrayList<>();
                for (JConsignorLstBean.ConsignorListBean listBean : consignorBean.consignor_list) {
                    if (listBean.verify_status==CommonType.VERIFYSTATUSSUCCESS)  verifiedConsignors.add(listBean);
                }
                // The filtered list is re-wrapped in a fresh JConsignorLstBean and serialized,
                // because showOptionsPicker takes JSON and parses it back into consignorList.
                if (verifiedConsignors.size() > 0) {
                    JConsignorLstBean jConsignorLstBean = new JConsignorLstBean();
                    jConsignorLstBean.consignor_list=verifiedConsignors;
                    // 弹出货主名称选择框
                    showOptionsPicker(0, GsonUtils.getGson().toJson(jConsignorLstBean));
                } else {
                    // With no verified consignor the user gets a non-cancelable prompt; confirming
                    // opens ConsignorListActivity, cancelling only closes it.
                    ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("还没有创建货主，现在创建？")
                            .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(activity, ConsignorListActivity.class));
                                }
                            })
                            .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            // After a successful submission only the text inputs are cleared; orderParams and the
            // picked labels keep their values, then a PositionEvent with 2 is posted on the shared
            // bus.
            case 16777472:
                // 清空输入框
                freightPrice.setText("");
                vehicleCount.setText("");
                goodsPrice.setText("");
                loadingFee.setText("");
                unloadFee.setText("");
                everyVehicleOrders.setText("");
                lossNumber.setText("");
                lossPrice.setText("");
                remark.setText("");
                // 切换列表
                EventBusHelper.eventBus.post(new EventMessages.PositionEvent(2));
                break;
        }
    }

    /**
     * 获得选择的地址信息
     *
     * @param selectedEvent
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsSelectAddress(EventMessages.PlaceSelectedEvent selectedEvent) {
        // Fills the place id into loading_place for position 1 or receipt_place for position 2,
        // and shows the area with slashes removed followed by the street address, plus mobile and
        // contact.
        int position = selectedEvent.position;
        JPlaceBean.PlaceListBean bean = selectedEvent.place;
        // 装货地点
        if (position == 1) {
            orderParams.put("loading_place", bean.id);
            tvLoadingPlaceAddress.setText(ValidationUtils.removeSlashes(bean.area) + bean.address);
            tvLoadingPlaceMobile.setText(bean.mobile);
            tvLoadingPlaceContact.setText(bean.contact);
        }
        // 收货地点
        if (position == 2) {
            orderParams.put("receipt_place", bean.id);
            tvReceiptPlaceAddress.setText(ValidationUtils.removeSlashes(bean.area) + bean.address);
            tvReceiptPlaceMobile.setText(bean.mobile);
            tvReceiptPlaceContact.setText(bean.contact);
        }
    }

    /**
     * 获得选择的付款方式
     *
     * @param refreshEvent
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsSelectPay(EventMessages.RefreshEvent refreshEvent) {
        // Any RefreshEvent sets the payment label to 延迟付 and payment_mode to "2", replacing the
        // "1" set during setup.
        tvPay.setText("延迟付");
        orderParams.put("payment_mode", "2");
    }

    /**
     * 获得选择的货物名称
     *
     * @param goodsSelectedEvent
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsSelectGoodsName(EventMessages.GoodsSelectedEvent goodsSelectedEvent) {
        // The goods name is only displayed; the order carries the goods id under goods_id.
        JGoodsListBean.GoodsListBean bean = goodsSelectedEvent.goods;
        goodsName.setText(bean.goods_name);
        orderParams.put("goods_id", bean.id);
    }

    /**
     * 初始化选项选择器
     *
     * @param type
     * @param json
     */
    void showOptionsPicker(int type, String json) {
        // Parses the JSON into the field that matches type (0 consignors, 1 and 2 dictionary
        // items, 3 plain strings) before building the picker, because the select callback and
        // setPicker both read those fields.
        if (type == 0) {
            consignorList = GsonUtils.getGson().fromJson(json, JConsignorLstBean.class);
        } else if (type == 1 || type == 2) {
            dictionaryData = GsonUtils.getGson().fromJson(json, JDictionaryDataBean.class);
        } else if (type == 3) {
            pickerItems = GsonUtils.getGson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        // A new picker is built on every call and stored in optionsPicker, which the finish and
        // cancel buttons below refer to.
        optionsPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in the list given to setPicker, so it indexes the same
                // field parsed above; for example index 0 in type 1 shows the first dict_value and
                // stores its dict_key as vehicle_type.
                if (type == 0) {
                    // 货主
                    tvConsignor.setText(consignorList.consignor_list.get(options1).consignor_name);
                    consignorId = consignorList.consignor_list.get(options1).id;
                    orderParams.put("consignor_id", consignorList.consignor_list.get(options1).id);
                } else if (type == 1) {
                    // 车辆类型
                    vehicleType.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                    orderParams.put("vehicle_type", dictionaryData.dictionary_data.get(options1).dict_key);
                } else if (type == 2) {
                    // 车辆长度
                    vehicleLength.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                    orderParams.put("vehicle_length", dictionaryData.dictionary_data.get(options1).dict_key);
                } else if (type == 3) {
                    // 途耗单位
                    lossType.setText(pickerItems.get(options1));
                    // For example selecting 千分之 fails the 千克 suffix test and stores loss_type "2",
                    // while 千克 stores "1".
                    orderParams.put("loss_type", pickerItems.get(options1).endsWith("千克") ? "1" : "2");
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView title = v.findViewById(R.id.title);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                // The title is chosen from the same type code; an unknown type gets an empty
                // title.
                title.setText(type == 1 ? "请选择车辆类型" : type == 2 ? "请选择车辆长度" : type == 3 ? "请选择途耗类型" : type == 0 ? "请选择货主" :
                        "");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel position to onOptionsSelect, and
                        // it runs before dismiss so the choice is saved before the picker closes.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
            }
        }).setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        // Picks the list matching the type; any type other than 0, 1 or 2 falls through to
        // pickerItems.
        List<?> pickerData;
        if (type == 1 || type == 2) {
            pickerData = dictionaryData.dictionary_data;
        } else if (type == 0) {
            pickerData = consignorList.consignor_list;
        } else {
            pickerData = pickerItems;
        }
        optionsPicker.setPicker(pickerData);
        optionsPicker.show();
    }

    /**
     * 初始化时间选择器
     */
    private void showTimePicker(final int type, final boolean withTime) {
        // Builds a date or date-hour picker for the field selected by type and withTime, limited
        // to a fixed range around the current year, and writes the chosen value to both a view and
        // orderParams.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy ");
        // The year is formatted with a trailing space, and Double.parseDouble ignores surrounding
        // whitespace, so a year Y becomes the number Y.
        int year = (int) (Double.parseDouble(sdf.format(date)));

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January: the range starts on January 1 of
        // the current year at 01:24.
        startDate.set(year - 0, 0, 1, 01, 24);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the range ends on December 31 of the following year, giving
        // about two calendar years to choose from.
        endDate.set(year + 1, 11, 31, 01, 24);

        // In date-hour mode type 1, 2 and anything else fill loading start, loading end and order
        // deadline; in date-only mode type 1 fills start_time and anything else fills end_time.
        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // withTime also controls the hour wheel in setType below, so values with hours
                // always go through formatDateTime and date-only values through formatDate.
                if (withTime) {
                    if (type == 1) {
                        tvLoadingStart.setText(DateFormatUtils.formatDateTime(date));
                        orderParams.put("loading_start_time", DateFormatUtils.formatDateTime(date));
                    } else if (type == 2) {
                        tvLoadingEnd.setText(DateFormatUtils.formatDateTime(date));
                        orderParams.put("loading_end_time", DateFormatUtils.formatDateTime(date));
                    } else {
                        orderDeadline.setText(DateFormatUtils.formatDateTime(date));
                        orderParams.put("order_deadline_time", DateFormatUtils.formatDateTime(date));
                    }
                } else {
                    if (type == 1) {
                        tvStartDate.setText(DateFormatUtils.formatDate(date));
                        orderParams.put("start_time", DateFormatUtils.formatDate(date));
                    } else {
                        tvEndDate.setText(DateFormatUtils.formatDate(date));
                        orderParams.put("end_time", DateFormatUtils.formatDate(date));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, withTime, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(-20, 0, 20, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setLayoutRes(R.layout.layout_pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView title = v.findViewById(R.id.title);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        title.setText("请选择时间");
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with the options picker, returnData fires onTimeSelect before
                                // dismiss closes the picker.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                }).setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        timePicker.show();
    }
}

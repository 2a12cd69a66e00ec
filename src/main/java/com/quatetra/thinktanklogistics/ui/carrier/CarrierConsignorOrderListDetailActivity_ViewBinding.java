/*
 * Connects CarrierConsignorOrderListDetailActivity's view fields to the views of a laid-out
 * screen, sends taps on nine of those views to the activity's onViewClicked, and undoes all of it
 * in unbind. The constructor runs once, after the base binding, and looks up each id under the
 * given root view. Each lookup is required, so a missing or wrongly typed view stops binding with
 * an exception that quotes the description string, such as "field 'tvTitleBar'". Every click
 * listener calls the same activity method, which has to tell the views apart by id. The activity
 * and the nine clickable views are kept so that unbind can clear the fields and detach the
 * listeners, and only once.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierConsignorOrderListDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity. It is set to null by unbind, and that null is how a second unbind call
     * is detected.
     */
    private CarrierConsignorOrderListDetailActivity activity;

    /**
     * These clickable views are kept only so that unbind can remove their listeners. The matching
     * activity fields are cleared separately.
     */
    private View viewIvLeft;
    private View viewIvRight;
    private View viewIvOrderMore;
    private View viewLlTook;
    private View viewLlForLoading;
    private View viewLlForDelivery;
    private View viewLlAbnormal;
    private View viewLlForSigned;
    private View viewTvBtnEdit;

    @UiThread
    public CarrierConsignorOrderListDetailActivity_ViewBinding(CarrierConsignorOrderListDetailActivity activity, View view) {
        // The base binding runs first, so views declared for the base activity are bound before
        // this screen's own views.
        super(activity, view);

        this.activity = activity;

        activity.tvTitleBar = Utils.findRequiredViewAsType(view, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        // The view is looked up as a plain View first because it serves both as the ivLeft field
        // and as a click target. castView then checks that it is an ImageView before it is stored.
        View viewIvLeft = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        activity.ivLeft = Utils.castView(viewIvLeft, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.viewIvLeft = viewIvLeft;
        // The debouncing listener ignores a tap that arrives while an earlier tap is still being
        // handled. A quick double tap therefore cannot run onViewClicked twice, for example
        // opening the same screen twice.
        viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View viewIvRight = Utils.findRequiredView(view, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        activity.ivRight = Utils.castView(viewIvRight, R.id.iv_right, "field 'ivRight'", ImageView.class);
        this.viewIvRight = viewIvRight;
        viewIvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // tvRight is only displayed, not clicked, so a single typed lookup is enough and no view
        // is kept for unbind.
        activity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        View viewIvOrderMore = Utils.findRequiredView(view, R.id.iv_order_more, "field 'ivOrderMore' and method 'onViewClicked'");
        activity.ivOrderMore = Utils.castView(viewIvOrderMore, R.id.iv_order_more, "field 'ivOrderMore'", ImageView.class);
        this.viewIvOrderMore = viewIvOrderMore;
        viewIvOrderMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The fields from here through rlView only display order data and take no clicks.
        activity.tvConsignorName = Utils.findRequiredViewAsType(view, R.id.tv_consignor_name, "field 'tvConsignorName'", TextView.class);
        activity.tvPaymentStatus = Utils.findRequiredViewAsType(view, R.id.tv_payment_status, "field 'tvPaymentStatus'", TextView.class);
        activity.llConsignorName = Utils.findRequiredViewAsType(view, R.id.ll_consignor_name, "field 'llConsignorName'", LinearLayout.class);
        activity.tvGoodsDate = Utils.findRequiredViewAsType(view, R.id.tv_goods_date, "field 'tvGoodsDate'", TextView.class);
        activity.ivLoadingPlace = Utils.findRequiredViewAsType(view, R.id.iv_loading_place, "field 'ivLoadingPlace'", ImageView.class);
        activity.tvLoadingPlaceArea = Utils.findRequiredViewAsType(view, R.id.tv_loading_place_area, "field 'tvLoadingPlaceArea'", TextView.class);
        activity.tvOrderConfirm = Utils.findRequiredViewAsType(view, R.id.tv_order_confirm, "field 'tvOrderConfirm'", TextView.class);
        activity.tvLoadingPlaceAddress = Utils.findRequiredViewAsType(view, R.id.tv_loading_place_address, "field 'tvLoadingPlaceAddress'", TextView.class);
        activity.ivReceiptPlace = Utils.findRequiredViewAsType(view, R.id.iv_receipt_place, "field 'ivReceiptPlace'", ImageView.class);
        activity.tvReceiptPlaceArea = Utils.findRequiredViewAsType(view, R.id.tv_receipt_place_area, "field 'tvReceiptPlaceArea'", TextView.class);
        activity.tvReceiptPlaceAddress = Utils.findRequiredViewAsType(view, R.id.tv_receipt_place_address, "field 'tvReceiptPlaceAddress'", TextView.class);
        activity.rlView = Utils.findRequiredViewAsType(view, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        // Each step of the status row comes as two parts: a label bound for display, and the
        // LinearLayout around it that takes the tap. The same pattern repeats for loading,
        // delivery, abnormal and signed.
        activity.tvTook = Utils.findRequiredViewAsType(view, R.id.tv_took, "field 'tvTook'", TextView.class);
        // view2 is reused for every clickable layout below. Each value is saved to its own field
        // before the variable is overwritten; otherwise unbind could not reach the earlier views.
        View view2 = Utils.findRequiredView(view, R.id.ll_took, "field 'llTook' and method 'onViewClicked'");
        activity.llTook = Utils.castView(view2, R.id.ll_took, "field 'llTook'", LinearLayout.class);
        this.viewLlTook = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvForLoading = Utils.findRequiredViewAsType(view, R.id.tv_for_loading, "field 'tvForLoading'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_for_loading, "field 'llForLoading' and method 'onViewClicked'");
        activity.llForLoading = Utils.castView(view2, R.id.ll_for_loading, "field 'llForLoading'", LinearLayout.class);
        this.viewLlForLoading = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvForDelivery = Utils.findRequiredViewAsType(view, R.id.tv_for_delivery, "field 'tvForDelivery'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_for_delivery, "field 'llForDelivery' and method 'onViewClicked'");
        activity.llForDelivery = Utils.castView(view2, R.id.ll_for_delivery, "field 'llForDelivery'", LinearLayout.class);
        this.viewLlForDelivery = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvAbnormal = Utils.findRequiredViewAsType(view, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_abnormal, "field 'llAbnormal' and method 'onViewClicked'");
        activity.llAbnormal = Utils.castView(view2, R.id.ll_abnormal, "field 'llAbnormal'", LinearLayout.class);
        this.viewLlAbnormal = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvForSigned = Utils.findRequiredViewAsType(view, R.id.tv_for_signed, "field 'tvForSigned'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_for_signed, "field 'llForSigned' and method 'onViewClicked'");
        activity.llForSigned = Utils.castView(view2, R.id.ll_for_signed, "field 'llForSigned'", LinearLayout.class);
        this.viewLlForSigned = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // llbtn and llBtn are separate fields bound to separate ids (R.id.llbtn and R.id.ll_btn),
        // so edits must keep the two apart.
        activity.llbtn = Utils.findRequiredViewAsType(view, R.id.llbtn, "field 'llbtn'", LinearLayout.class);
        view2 = Utils.findRequiredView(view, R.id.tv_btn_edit, "field 'tvBtnEdit' and method 'onViewClicked'");
        activity.tvBtnEdit = Utils.castView(view2, R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
        this.viewTvBtnEdit = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.llBtn = Utils.findRequiredViewAsType(view, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        activity.llMain = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The numbered labels are separate views from tvTook and the others above, each with its
        // own id. They are bound for display only.
        activity.tvTook1 = Utils.findRequiredViewAsType(view, R.id.tv_took1, "field 'tvTook1'", TextView.class);
        activity.tvForLoading1 = Utils.findRequiredViewAsType(view, R.id.tv_for_loading1, "field 'tvForLoading1'", TextView.class);
        activity.tvForDelivery1 = Utils.findRequiredViewAsType(view, R.id.tv_for_delivery1, "field 'tvForDelivery1'", TextView.class);
        activity.tvAbnormal1 = Utils.findRequiredViewAsType(view, R.id.tv_abnormal1, "field 'tvAbnormal1'", TextView.class);
        activity.tvForSigned1 = Utils.findRequiredViewAsType(view, R.id.tv_for_signed1, "field 'tvForSigned1'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so the check and the clearing use the same value. It is
        // then nulled before anything else, so the guard trips on any later call.
        CarrierConsignorOrderListDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling these fields stops the activity from holding views after release. Any later read
        // of them in the activity gets null.
        activity.tvTitleBar = null;
        activity.ivLeft = null;
        activity.ivRight = null;
        activity.tvRight = null;
        activity.ivOrderMore = null;
        activity.tvConsignorName = null;
        activity.tvPaymentStatus = null;
        activity.llConsignorName = null;
        activity.tvGoodsDate = null;
        activity.ivLoadingPlace = null;
        activity.tvLoadingPlaceArea = null;
        activity.tvOrderConfirm = null;
        activity.tvLoadingPlaceAddress = null;
        activity.ivReceiptPlace = null;
        activity.tvReceiptPlaceArea = null;
        activity.tvReceiptPlaceAddress = null;
        activity.rlView = null;
        activity.tvTook = null;
        activity.llTook = null;
        activity.tvForLoading = null;
        activity.llForLoading = null;
        activity.tvForDelivery = null;
        activity.llForDelivery = null;
        activity.tvAbnormal = null;
        activity.llAbnormal = null;
        activity.tvForSigned = null;
        activity.llForSigned = null;
        activity.llbtn = null;
        activity.tvBtnEdit = null;
        activity.llBtn = null;
        activity.llMain = null;
        activity.recyclerView = null;
        activity.tvTook1 = null;
        activity.tvForLoading1 = null;
        activity.tvForDelivery1 = null;
        activity.tvAbnormal1 = null;
        activity.tvForSigned1 = null;

        // Each anonymous listener holds the activity, so the listeners are removed. Nulling the
        // field afterwards drops this binding's own reference to the view.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvOrderMore.setOnClickListener(null);
        viewIvOrderMore = null;
        viewLlTook.setOnClickListener(null);
        viewLlTook = null;
        viewLlForLoading.setOnClickListener(null);
        viewLlForLoading = null;
        viewLlForDelivery.setOnClickListener(null);
        viewLlForDelivery = null;
        viewLlAbnormal.setOnClickListener(null);
        viewLlAbnormal = null;
        viewLlForSigned.setOnClickListener(null);
        viewLlForSigned = null;
        viewTvBtnEdit.setOnClickListener(null);
        viewTvBtnEdit = null;

        // The base fields are cleared last, the reverse of the constructor, which bound them
        // first.
        super.unbind();
    }
}

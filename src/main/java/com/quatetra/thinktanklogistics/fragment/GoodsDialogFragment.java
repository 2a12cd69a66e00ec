/*
 * Shows a bottom-anchored dialog for picking goods, built from a JSON goods list passed in the
 * arguments under "json". onCreateView parses that JSON into a JGoodsListBean and feeds a two-row
 * SelectGoodsNameAdapter, where row 0 opens SaveGoodsActivity and row 1 carries the parsed list.
 * The add button posts the adapter's selected goods on the event bus as a GoodsSelectedEvent, then
 * dismisses. Delete requests arrive as RequestCodeEvent on the main thread: onEventDelete records
 * the row position and its goods and posts request code 100, and onResult then removes that row.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectGoodsNameAdapter;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LayoutAdjuster;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ApiView;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.consignor.SaveGoodsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDialogFragment extends DialogFragment implements ApiView {

    /**
     * Raw goods-list JSON read from the "json" argument in onCreateView; stays null when the
     * fragment was given no arguments.
     */
    String json;
    SelectGoodsNameAdapter adapter;
    /**
     * Goods picked for deletion by onEventDelete, whose id goes into the delete request; this is
     * separate from the adapter's selected goods, which the add button reads.
     */
    JGoodsListBean.GoodsListBean selectedGoods;
    /**
     * Stays -1 until a delete event arrives; onResult removes the row at this position.
     */
    int deletePosition = -1;

    /**
     * Runs once the dialog window exists, so these attributes apply to the shown dialog and not to
     * defaults that would be replaced.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度填充整个屏幕
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置默认背景为透明色
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar; a window feature can only be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.json = arguments.getString("json");
        }

        View view = inflater.inflate(R.layout.layout_popup_goodname, container, false);// 加载布局
        LayoutAdjuster.adjust(view);
        // Registered while the view lives, so a closed dialog no longer takes delete events.
        EventBusHelper.register(this);
        // Parses the argument JSON into the bean that becomes the list row's data.
        JGoodsListBean bean = GsonUtils.getGson().fromJson(json, JGoodsListBean.class);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView txTitle = view.findViewById(R.id.title);
        txTitle.setText("选择货物");

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing chosen the dialog simply closes and no event is posted.
                JGoodsListBean.GoodsListBean goods = adapter.getSelectedGoods();
                if (goods != null) {
                    EventBusHelper.eventBus.post(new EventMessages.GoodsSelectedEvent(goods));
                }
                dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);


        // 第一项为添加货物，第二项为货物列表
        List<Multipleitem> data = new ArrayList<>();
        // Row order matters: the item click listener below treats position 0 as the add entry.
        data.add(new Multipleitem(Multipleitem.type_top, null));
        data.add(new Multipleitem(Multipleitem.type_list, bean));

        adapter = new SelectGoodsNameAdapter(getActivity(), data);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the top row reacts here; a tap on the list row at position 1 does nothing
                // in this listener.
                if (position == 0) {
                    getActivity().startActivity(new Intent(getActivity(), SaveGoodsActivity.class));
                    GoodsDialogFragment.this.dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in onCreateView, so the bus stops delivering delete events
        // once the view is gone.
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(EventMessages.RequestCodeEvent event) {
        this.deletePosition = event.code;
        this.selectedGoods = adapter.goodsListAdapter.getItem(deletePosition);
        requestDeleteGoods();

    }

    void requestDeleteGoods() {
        // Request code 100 tags this delete call; selectedGoods must already be set, which
        // onEventDelete does just before calling here.
        HttpHelper.getInstance().post(100, ApiRequests.createGoodsDeleteRequest(selectedGoods.id), this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getPageState() {
        // Returns 0; this dialog inflates its own layout in onCreateView.
        return 0;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onResult(ResultTypes.Result result) {
        // Every success removes the row at deletePosition; request code 100 is the only one this
        // class posts.
        adapter.goodsListAdapter.remove(deletePosition);

    }

    @Override
    public void onError(ResultTypes.ResultError error) {
        // Shows the server's message; the row at deletePosition stays in the list because only
        // onResult removes it.
        ToastUtil.showCustomToast(error.resultMessage);
    }
}

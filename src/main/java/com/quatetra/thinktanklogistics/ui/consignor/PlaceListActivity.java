/*
 * Shows the user's saved addresses, fetched from the server in every onStart so changes made in
 * the editor appear on return. The title-bar add button and each row's edit link open
 * PlaceSaveOrUpdateActivity; delete asks for confirmation, sends a delete request and then fetches
 * the list again. When started with a non-zero "type" extra, tapping a row posts a
 * PlaceSelectedEvent carrying that type and closes the screen. Responses reach onSuccess and are
 * told apart by request code; any failure shows the server's message as a toast.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.PlaceAdapter;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaceListActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private PlaceAdapter adapter;

    /**
     * Starting empty list handed to the adapter; each fetch replaces the adapter's data with a new
     * list.
     */
    private List<JPlaceBean.PlaceListBean> places = new ArrayList<>();

    /**
     * The "type" extra, default 0. Zero means plain management; any other value makes a row tap
     * select that place for the caller.
     */
    private int sourceType = 0;

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.tv_my_address);
        ivLeft.setVisibility(View.VISIBLE);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_add_place);

        sourceType = getIntent().getIntExtra("type", 0);

        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on first show and again after returning from the editor, so the list reflects saves
        // and edits.
        requestPlaces();
    }

    void requestPlaces() {
        // onSuccess matches this same request code to parse the place list.
        HttpHelper.getInstance().post(16777330, ApiRequests.createPlaceListRequest(), this);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlaceAdapter(places);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // Editing passes the row's bean to the editor; adding (openEditor(null))
                        // passes none.
                        JPlaceBean.PlaceListBean selected = (JPlaceBean.PlaceListBean) baseQuickAdapter.getItem(position);
                        openEditor(selected);
                        break;
                    case R.id.tv_delete:
                        ConfirmDialog dialog = new ConfirmDialog.Builder(PlaceListActivity.this)
                                .setTitle("提示").setMessage("请确认是否删除该地址信息？")
                                .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // The item is read again at the row's position when the
                                        // user confirms. Because the dialog is not cancelable,
                                        // only its two buttons can close it.
                                        JPlaceBean.PlaceListBean entity = (JPlaceBean.PlaceListBean) baseQuickAdapter.getItem(position);
                                        deletePlace(entity.id);
                                    }
                                })
                                .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        dialog.setCancelable(false);
                        dialog.show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                JPlaceBean.PlaceListBean entity = (JPlaceBean.PlaceListBean) baseQuickAdapter.getItem(position);
                // With sourceType 0 a tap does nothing; only the edit and delete links act.
                if (sourceType != 0) {
                    EventBusHelper.eventBus.post(new EventMessages.PlaceSelectedEvent(entity, sourceType));
                    finish();
                }
            }
        });
    }

    void deletePlace(String placeId) {
        // The answer comes back to onSuccess under this request code.
        HttpHelper.getInstance().post(16777331, ApiRequests.createPlaceDeleteRequest(placeId), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777330:
                // result.data is JSON parsed into JPlaceBean; its place_list becomes the adapter's
                // data.
                JPlaceBean bean = GsonUtils.getGson().fromJson(result.data, JPlaceBean.class);
                adapter.setNewData(bean.place_list);
                break;
            case 16777331:
                // The list is fetched again rather than a row removed by index, which a reload
                // that moved rows meanwhile would make point at another place.
                requestPlaces();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Every failed request, whether fetch or delete, is reported only by this toast; the list
        // is left as it was.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_list;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                openEditor(null);
                break;
        }
    }

    /**
     * Opens the editor with the bean as the "place" extra; with null, no extra is added and the
     * editor starts empty.
     */
    void openEditor(JPlaceBean.PlaceListBean bean) {
        Intent intent = new Intent(this, PlaceSaveOrUpdateActivity.class);
        if (bean != null) {
            intent.putExtra("place", bean);
        }
        startActivity(intent);
    }
}

/*
 * Shows a driver's frequent routes as a two-row list: one row hosting a nested swipe-enabled list
 * of routes, and a footer telling how many more routes may be added out of ten. Binding the route
 * row builds a FrequentItemAdapter over the bean's frequent_list and stores it in itemAdapter,
 * which the footer later reads, so the route row must be bound before the footer. Deleting, by
 * long press or by the swipe menu, only asks for confirmation and posts a ResultCodeEvent with the
 * route's position on the event bus. In select mode 1, tapping a route posts it back and closes
 * the activity.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.carrier.DriverFrequentListActivity;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 司机 车辆常跑路线
 */

public class FrequentAdapter extends BaseMultiItemQuickAdapter<Multipleitem, BaseViewHolder> {
    /**
     * Hosting screen, used for resources, dialogs, the nested layout manager and finishing after a
     * selection.
     */
    private DriverFrequentListActivity activity;
    private JDriverFrequentBean frequentBean;
    /**
     * Set from the route row's view on each bind, so it points at the last bound nested list.
     */
    public RecyclerView recyclerView;
    public FrequentItemAdapter itemAdapter;
    /**
     * 1 turns a tap on a route into a selection; any other value leaves taps doing nothing.
     */
    private int selectMode;

    //Create SwipeMenuCreator
    SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        // Every row of the nested list gets the same single right-side delete item, dp_70 wide in
        // pixels and full row height; viewType is ignored.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = activity.getResources().getDimensionPixelSize(R.dimen.dp_70);
            //Create DeleteButton
            SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                    .setBackground(R.color.color_red)
                    .setText(R.string.tv_delete)
                    .setTextColor(Color.WHITE)
                    .setTextSize(20)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    /**
     * Both item types are registered here so each Multipleitem's type maps to its layout.
     */
    public FrequentAdapter(DriverFrequentListActivity activity, @Nullable List<Multipleitem> data, @Nullable JDriverFrequentBean frequentBean, int selectMode) {
        super(data);
        this.activity = activity;
        this.frequentBean = frequentBean;
        this.selectMode = selectMode;
        addItemType(Multipleitem.TYPE_FREQUENT, R.layout.layout_recyclerview);
        addItemType(Multipleitem.TYPE_FREQUENT_FOOTVIEW, R.layout.item_frequent_footview);
    }

    @Override
    protected void convert(BaseViewHolder holder, Multipleitem item) {
        bindMultipleItem(holder, item);
    }

    protected void bindMultipleItem(final BaseViewHolder holder, Multipleitem data) {
        switch (data.getItemType()) {
            case Multipleitem.TYPE_FREQUENT:
                recyclerView = holder.getView(R.id.recyclerView);
                // A new LinearLayoutManager is set on every bind of this row, replacing the
                // previous one.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));

                // Draws only a bottom divider with the left inset given below, per the inline note
                // of color, width, left and right; added once, however often the row is bound.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new Y_DividerItemDecoration(activity)
                    {
                        @Override
                        public Y_Divider getDivider(int i) {
                            return new Y_DividerBuilder()
                                    .setBottomSideLine(true, 0, 15.0F, 0.0F, 0.0F)
                                    .create(); //颜色、宽、左间隔、右间隔
                        }
                    });
                }

                // Keeps the nested list from taking focus; the two casts below require the
                // layout's recyclerView view to be a SwipeMenuRecyclerView, or they throw
                // ClassCastException.
                recyclerView.setFocusable(false);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.setHasFixedSize(true);
                ((SwipeMenuRecyclerView) recyclerView).setSwipeMenuCreator(menuCreator);
                ((SwipeMenuRecyclerView) recyclerView).setSwipeMenuItemClickListener(menuItemClickListener);


                // The item's object must be a JDriverFrequentBean; a fresh adapter is built on
                // each bind, which also replaces the listeners set on the previous one.
                itemAdapter = new FrequentItemAdapter(((JDriverFrequentBean) data.object).frequent_list);
                recyclerView.setAdapter(itemAdapter);

                itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Posts the tapped route as a DriverFrequentEvent and then finishes, so
                        // the result is sent before the screen closes.
                        if (selectMode == 1) {
                            EventBusHelper.eventBus.post(new EventMessages.DriverFrequentEvent((JDriverFrequentBean.FrequentListBean) adapter.getItem(position)));
                            activity.finish();
                        }
                    }
                });

                itemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                                .setTitle("提示")
                                .setMessage("请确认是否删除该常跑路线信息？")
                                .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Nothing is removed here; the event carries only the
                                        // nested list position, and confirming is the only path
                                        // that posts it.
                                        EventBusHelper.eventBus.post(new EventMessages.ResultCodeEvent(position));
                                    }
                                })
                                .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        // Back and outside touches cannot dismiss the dialog, so one of the two
                        // buttons must be chosen.
                        dialog.setCancelable(false);
                        dialog.show();
                        // Consumes the long press, so releasing it does not also tap the route.
                        return true;
                    }
                });
                break;
            case Multipleitem.TYPE_FREQUENT_FOOTVIEW:
                // With 7 routes in itemAdapter this reads - 还可以添加3条 -; itemAdapter is null unless
                // a route row was bound first.
                holder.setText(R.id.tv, "- 还可以添加" + (10 - itemAdapter.getItemCount()) + "条 -");
                break;
        }
    }

    //滑动删除
    SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Position within the nested route list, captured as final for the dialog callback.
            final int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Closes the swiped menu before the dialog, so the row is back in place whatever the
            // user chooses.
            menuBridge.closeMenu();

            // Same confirmation and same ResultCodeEvent as the long press path, so both ways of
            // deleting report identically.
            ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("请确认是否删除该常跑路线信息？")
                    .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            EventBusHelper.eventBus.post(new EventMessages.ResultCodeEvent(position));
                        }
                    })
                    .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        }
    };
}

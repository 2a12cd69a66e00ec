/*
 * Shows a multi-type list in which header rows bind nothing and each goods row hosts its own
 * swipeable inner list of goods. The user picks one inner row, and getSelectedGoods reads that
 * pick back. A swipe menu on each inner row asks for confirmation and then posts the row's
 * position on the event bus; the entry is not removed here. selectedPosition and goodsListAdapter
 * are fields of the outer adapter, so every inner list writes to the same selection and adapter
 * reference.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.content.Context;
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
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class SelectGoodsNameAdapter extends BaseMultiItemQuickAdapter<Multipleitem, BaseViewHolder> {
    private Context context;
    /**
     * Maps each Multipleitem type to its row layout; a row type that is not registered here has no
     * layout to inflate.
     */
    public SelectGoodsNameAdapter(Context context, @Nullable List<Multipleitem> data) {
        super(data);
        this.context = context;
        addItemType(Multipleitem.type_top, R.layout.item_goods_top);
        addItemType(Multipleitem.type_list, R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Multipleitem item) {
        convertItem(helper, item);
    }

    /**
     * Header rows are inflated from their layout and bound with nothing. A list row casts
     * item.object to JGoodsListBean and rebuilds its inner list each time it is bound.
     */
    protected void convertItem(BaseViewHolder helper, final Multipleitem item) {
        switch (item.getItemType()) {
            case Multipleitem.type_top:
                break;
            case Multipleitem.type_list:
                JGoodsListBean goodsListBean = (JGoodsListBean) item.object;
                SwipeMenuRecyclerView goodsRecyclerView = helper.getView(R.id.recyclerView);
                // Stops the nested list from taking focus, whether by key or by touch.
                goodsRecyclerView.setFocusable(false);
                goodsRecyclerView.setFocusableInTouchMode(false);
                goodsRecyclerView.setHasFixedSize(true);
                goodsRecyclerView.setSwipeMenuCreator(menuCreator);
                goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                goodsRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
                goodsRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // The whole inner list is redrawn, not just the clicked row, so the row
                        // selected before also resets its icon.
                        selectedPosition = position;
                        goodsListAdapter.notifyDataSetChanged();
                    }
                });
                // The new adapter is also stored in goodsListAdapter, so getSelectedGoods reads
                // from whichever inner list was bound last.
                goodsRecyclerView.setAdapter(goodsListAdapter = new BaseQuickAdapter<JGoodsListBean.GoodsListBean, BaseViewHolder>(R.layout.item_goods_list_item, goodsListBean.goods_list) {
                    @Override
                    protected void convert(BaseViewHolder helper, JGoodsListBean.GoodsListBean item) {
                        bindGoods(helper, item);
                    }

                    protected void bindGoods(BaseViewHolder helper, JGoodsListBean.GoodsListBean item) {
                        helper.setText(R.id.tv_goods_name, item.goods_name);
                        // Only the row whose adapter position equals selectedPosition gets the
                        // selected icon; when selectedPosition is -1 every row shows the
                        // unselected one.
                        helper.setImageResource(R.id.iv_select, selectedPosition != helper.getAdapterPosition() ? R.mipmap.iv_select_n : R.mipmap.iv_select_s);
                    }
                });
                // A removed entry takes its selection with it; the ones below move up a place.
                goodsListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        // Example: with selectedPosition 5, removing 1 item at 2 gives 4. With
                        // selectedPosition 2, the same removal gives -1. With selectedPosition 1,
                        // it stays 1. This runs only when a removal is reported as an item-range
                        // removal, not after notifyDataSetChanged.
                        selectedPosition = selectedPosition >= positionStart + itemCount ? selectedPosition - itemCount
                                : selectedPosition >= positionStart ? -1 : selectedPosition;
                    }
                });
                break;
        }
    }

    /**
     * -1 means nothing is selected; it is kept when the inner list is rebuilt from the same data
     * and follows the removal of an entry.
     */
    private int selectedPosition = -1;

    /**
     * Returns null while nothing is selected; otherwise it reads that position from the inner
     * adapter stored last.
     */
    public JGoodsListBean.GoodsListBean getSelectedGoods() {
        return selectedPosition != -1 ? goodsListAdapter.getItem(selectedPosition) : null;
    }

    public BaseQuickAdapter<JGoodsListBean.GoodsListBean, BaseViewHolder> goodsListAdapter;

    /**
     * A single creator shared by every inner list; it builds the menu from context each time a row
     * needs one.
     */
    SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Every inner row gets one right-side delete button, 70dp wide; MATCH_PARENT makes it
            // fill the row height.
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
            // Dimension and color are passed as resource ids and resolved against context.
            SwipeMenuItem menuItem = new SwipeMenuItem(context)
                    .setBackground(R.color.color_red)
                    .setText(R.string.tv_delete)
                    .setTextColor(Color.WHITE)
                    .setTextSize(20)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(menuItem);
        }
    };

    SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            // The position is read before the menu closes and kept final so the dialog callback
            // can use it later.
            final int itemPosition = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();

            ConfirmDialog dialog = new ConfirmDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("请确认是否删除该货物信息？")
                    .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // notify listeners which goods entry should be deleted
                            EventBusHelper.eventBus.post(new EventMessages.RequestCodeEvent(itemPosition));
                        }
                    })
                    .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            // The user has to press one of the two buttons; back and outside touches leave the
            // dialog open.
            dialog.setCancelable(false);
            dialog.show();
        }
    };
}

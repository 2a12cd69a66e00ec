/*
 * Shows a list of strings in a PopupWindow dropped below an anchor view and reports the tapped
 * position. The constructor stores its inputs and builds the popup, the RecyclerView and the
 * ListPopupAdapter at once, so the item list is fixed from construction on. show dims the host
 * activity window and drops the popup below the anchor. Any dismissal of the PopupWindow passes
 * through its dismiss listener, which restores full opacity. selectItem lets a caller mark an
 * entry whether or not the popup is showing.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.ListPopupAdapter;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;

import java.util.List;

public class DropdownListPopup {
    private Activity activity;
    private PopupWindow popupWindow;
    private View anchorView;
    private List<String> items;
    private ItemSelectListener itemSelectListener;
    private ListPopupAdapter adapter;
    private RecyclerView recyclerView;
    private boolean selectOnClick = true;//点击后是否选中item
    private boolean leftLayout = false;//是否需要一个左边偏移16dp的布局
    private DismissListener dismissListener;

    public DropdownListPopup(Activity activity,
                             List<String> items,
                             View anchorView,
                             ItemSelectListener itemSelectListener) {
        this.activity = activity;
        this.itemSelectListener = itemSelectListener;
        this.items = items;
        this.anchorView = anchorView;
        // init reads leftLayout here, so its value at construction picks the inflated layout; show
        // reads it again to pick the horizontal offset.
        init();
    }

    private void init() {
        View v;
        if (leftLayout) {
            v = inflateLeftLayout();
        } else {
            v = inflateLayout();
        }

        //设置高度，最多显示五条数据，超过可以滚动
        int height = items != null && items.size() > 5 ? DisplayUtils.dpToPx(240) :
                ViewGroup.LayoutParams.WRAP_CONTENT;
        // More than five items gives a fixed 240dp height with scrolling, so six items yield
        // 240dp. Five or fewer items, or a null list, wrap their content, and the width always
        // wraps the content.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, height);
        popupWindow.setContentView(v);
        recyclerView = (RecyclerView) v.findViewById(R.id.rl_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Every row gets a bottom divider line of width 2 in the colorBg colour, separating the
        // entries.
        recyclerView.addItemDecoration(new com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration(activity) {
            @Override
            public com.yanyusong.y_divideritemdecoration.Y_Divider getDivider(int position) {
                return new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder().setBottomSideLine(true,
                        MyApplication.getResColor(R.color.colorBg),
                        2, 0, 0).create();

            }
        });
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 有按键时关闭弹窗
                dismiss();
                // Any key event, press or release, closes the popup; returning false leaves the
                // event unconsumed.
                return false;
            }
        });
        adapter = new ListPopupAdapter(items, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before the selection is updated and before the listener runs,
                // so a listener that calls show again finds the popup no longer showing.
                dismiss();
                if (selectOnClick) {
                    DropdownListPopup.this.adapter.setSelectedPosition(position);
                }
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
            }
        });

        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied by showBelow or showBelowLeft, whatever caused the
                // dismissal.
                setWindowAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // A focusable popup receives the key events handled by the key listener above.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimList);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    View inflateLayout() {
        return LayoutInflater.from(activity).inflate(R.layout.layout_list_popupwindow, null);
    }

    View inflateLeftLayout() {
        return LayoutInflater.from(activity).inflate(R.layout.layout_list_popup_left, null);
    }

    public void show() {
        // Guarding on isShowing stops a second call from dimming and showing the popup again while
        // it is already visible.
        if (popupWindow != null && !popupWindow.isShowing()) {
            if (leftLayout) {
                showBelowLeft();
            } else {
                showBelow();
            }
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void showBelow() {
        setWindowAlpha(0.6f);
        // Shifted up by 10dp so the popup overlaps the bottom edge of the anchor.
        popupWindow.showAsDropDown(anchorView
                , 0
                , -DisplayUtils.dpToPx(10));
    }

    private void showBelowLeft() {
        setWindowAlpha(0.6f);
        popupWindow.showAsDropDown(anchorView
                , DisplayUtils.dpToPx(16)
                , -DisplayUtils.dpToPx(10));
    }

    public void selectItem(int position) {
        // Marks the entry without notifying the ItemSelectListener and scrolls the list so the
        // entry is visible.
        adapter.setSelectedPosition(position);
        recyclerView.scrollToPosition(position);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 0 完全透明
     *          1 完全不透明
     */
    public void setWindowAlpha(float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The alpha applies to the whole activity window: 0.6 while the popup is shown and 1 after
        // it is dismissed.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    public interface DismissListener {
        void onDismiss();
    }
}

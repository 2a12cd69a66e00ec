/*
 * Adapter for a popup's string list that highlights one row. A row whose layout position equals
 * selectedPosition gets colorMainTone text, and every other row gets color_3. setSelectedPosition
 * moves the highlight and rebinds all rows.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;

import java.util.List;

public class ListPopupAdapter  extends BaseAdapter<String, BaseViewHolder> {

    //选中位置
    private int selectedPosition;

    public ListPopupAdapter(List<String> data, int selectedPosition) {
        super(R.layout.item_popupwindow, data);
        this.selectedPosition= selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPopupItem(helper, item);
    }

    /**
     * 绑定 条目数据
     */
    protected void bindPopupItem(BaseViewHolder helper, String item) {
        TextView textView =helper.getView(R.id.tv_name);
        textView.setText(item);
        // A selectedPosition that matches no row position, such as -1, leaves every row in
        // color_3; with 3 items and selectedPosition 1, only the second row is highlighted.
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(MyApplication.getResColor(R.color.colorMainTone));
        } else {
            textView.setTextColor(MyApplication.getResColor(R.color.color_3));
        }
    }


    /**
     * 设置选择 position
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition =selectedPosition;
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be recoloured.
        this.notifyDataSetChanged();
    }
}

package com.quatetra.thinktanklogistics.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

/**
 * 拒绝理由适配器
 */

public class RejectReasonAdapter extends BaseMultiItemQuickAdapter<Multipleitem, BaseViewHolder> {

    /**
     * Holds the free-text reason typed in the bottom row. It is cleared whenever a preset reason
     * is tapped.
     */
    String reasonText="";
    /**
     * Replaced each time the list row is bound. The bottom row's text watcher reads the current
     * instance.
     */
    public BaseQuickAdapter<JDictionaryDataBean.DictionaryDataBean, BaseViewHolder> reasonAdapter;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Multipleitem item) {
        bindRejectReason(helper, item);
    }

    public RejectReasonAdapter(Context context, @Nullable List<Multipleitem> data) {
        super(data);
        this.context = context;
        // View types: 0 is the header, 1 is the nested list of preset reasons, and 2 is the
        // free-text input.
        addItemType(0, R.layout.item_reject_reason_top);
        addItemType(1, R.layout.item_reject_reason_list);
        addItemType(2, R.layout.item_reject_reason_bottom);
    }

    protected void bindRejectReason(BaseViewHolder helper, Multipleitem multipleitem) {
        switch (multipleitem.getItemType()) {
            case 0:
                break;
            case 1:
                // For type 1 the item's object must be a JDictionaryDataBean whose dictionary_data
                // fills the nested list.
                JDictionaryDataBean object = (JDictionaryDataBean) multipleitem.object;
                RecyclerView view = helper.getView(R.id.recyclerView);
                view.setLayoutManager(new LinearLayoutManager(context));
                // The nested list is not focusable, so it does not take focus from the reason
                // EditText.
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setHasFixedSize(true);
                reasonAdapter = new BaseQuickAdapter<JDictionaryDataBean.DictionaryDataBean, BaseViewHolder>(R.layout.item_reject_reason, object.dictionary_data) {
                    @Override
                    protected void convert(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
                        bindDictionaryItem(helper, item);
                    }

                    protected void bindDictionaryItem(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
                        helper.setText(R.id.tv_message_title, item.dict_value);
                        LinearLayout view = helper.getView(R.id.ll_data);
                        helper.setImageResource(R.id.iv_select, item.isSelect ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
                    }
                };
                reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only one preset reason stays selected: the tapped one is set and all
                        // others are cleared.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (i == position) {
                                JDictionaryDataBean.DictionaryDataBean item = (JDictionaryDataBean.DictionaryDataBean) adapter.getItem(i);
                                item.isSelect = true;
                            } else {
                                JDictionaryDataBean.DictionaryDataBean item = (JDictionaryDataBean.DictionaryDataBean) adapter.getItem(i);
                                item.isSelect = false;
                            }
                        }
                        // Choosing a preset discards typed text. The outer notify rebinds the
                        // bottom row, which then empties the field.
                        reasonText = "";
                        adapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
                view.setAdapter(reasonAdapter);
                break;
            case 2:
                EditText view2 = helper.getView(R.id.et_reason);
                // The field is cleared on rebind only when no typed reason is kept.
                if (ValidationUtils.isEmpty(reasonText)){
                    view2.setText("");
                }
                // The field keeps the one watcher added at its first bind.
                if (view2.getTag(R.id.et_reason) != null) {
                    break;
                }
                view2.setTag(R.id.et_reason, true);
                view2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        reasonText = s.toString();
                        // Typing any text deselects every preset, so a typed reason and a preset
                        // are never both chosen. Deleting down to empty leaves presets unselected.
                        // reasonAdapter is created only when the type 1 row binds; without that row
                        // (the reasons failed to load) there are no presets to clear.
                        if (s.length() > 0 && reasonAdapter != null) {
                            List<JDictionaryDataBean.DictionaryDataBean> data = reasonAdapter.getData();
                            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                                reasonAdapter.getData().get(i).isSelect = false;
                            }
                            reasonAdapter.notifyDataSetChanged();
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
        }
    }

    /**
     * Returns an empty string when a preset reason is chosen or nothing was typed.
     */
    public String getReasonText() {
        return reasonText;
    }
}

/*
 * Lays out a reject-reason form as a multi-type list: a top header row, a row holding a nested
 * list of preset reasons, and a bottom row with a free-text field. The preset row builds an inner
 * adapter whose single-choice selection lives in each preset bean's isSelect flag. Typed text
 * lives in reasonText and is read through getReasonText. Choosing a preset clears reasonText and
 * rebinds every row, which empties the text field.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
     * Holds the free text typed in the bottom row; it is empty after a preset is picked, and the
     * bottom row clears its field whenever it binds while this is empty.
     */
    String reasonText="";
    /**
     * Replaced with a new inner adapter every time the preset row binds, so it points at the
     * latest one; it stays null until that row has bound once.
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
        // Each item's getItemType must return one of these three constants for its layout to be
        // found.
        addItemType(Multipleitem.TYPE_REJECT_REASON_TOP, R.layout.item_reject_reason_top);
        addItemType(Multipleitem.TYPE_REJECT_REASON, R.layout.item_reject_reason_list);
        addItemType(Multipleitem.TYPE_REJECT_REASON_BOTTOM, R.layout.item_reject_reason_bottom);
    }

    protected void bindRejectReason(BaseViewHolder helper, Multipleitem multipleitem) {
        switch (multipleitem.getItemType()) {
            case Multipleitem.TYPE_REJECT_REASON_TOP:
                break;
            case Multipleitem.TYPE_REJECT_REASON:
                // For this type the item's object must be a JDictionaryDataBean. Its
                // dictionary_data list is handed to the inner adapter, so isSelect flags set there
                // stay in the beans across rebinds.
                JDictionaryDataBean reasons = (JDictionaryDataBean) multipleitem.object;
                RecyclerView reasonList = helper.getView(R.id.recyclerView);
                reasonList.setLayoutManager(new LinearLayoutManager(context));
                // The inner list cannot take focus, which keeps it from competing with the reason
                // field below.
                reasonList.setFocusable(false);
                reasonList.setFocusableInTouchMode(false);
                reasonList.setHasFixedSize(true);
                reasonAdapter = new BaseQuickAdapter<JDictionaryDataBean.DictionaryDataBean, BaseViewHolder>(R.layout.item_reject_reason, reasons.dictionary_data) {
                    @Override
                    protected void convert(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
                        bindDictionaryItem(helper, item);
                    }

                    protected void bindDictionaryItem(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
                        helper.setText(R.id.tv_message_title, item.dict_value);
                        helper.setImageResource(R.id.iv_select, item.isSelect ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
                    }
                };
                reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single choice: the tapped preset becomes selected and every other one is
                        // cleared, so tapping a preset that is already selected keeps it selected.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (i == position) {
                                JDictionaryDataBean.DictionaryDataBean item = (JDictionaryDataBean.DictionaryDataBean) adapter.getItem(i);
                                item.isSelect = true;
                            } else {
                                JDictionaryDataBean.DictionaryDataBean item = (JDictionaryDataBean.DictionaryDataBean) adapter.getItem(i);
                                item.isSelect = false;
                            }
                        }
                        // Clearing reasonText before the outer refresh makes the bottom row rebind
                        // with empty text and wipe the field. Setting the field to empty fires
                        // onTextChanged with an empty string, which leaves the new selection
                        // alone.
                        reasonText = "";
                        adapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
                reasonList.setAdapter(reasonAdapter);
                break;
            case Multipleitem.TYPE_REJECT_REASON_BOTTOM:
                EditText etReason = helper.getView(R.id.et_reason);
                // Only an empty reasonText resets the field; while the user types, reasonText
                // matches the field, so a rebind keeps the text in place.
                if (ValidationUtils.isEmpty(reasonText)){
                    etReason.setText("");
                }
                // The field keeps the one watcher added at its first bind.
                if (etReason.getTag(R.id.et_reason) != null) {
                    break;
                }
                etReason.setTag(R.id.et_reason, true);
                etReason.addTextChangedListener(new TextWatcher() {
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
                            for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                                reasonAdapter.getData().get(i).isSelect = false;
                            }
                            reasonAdapter.notifyDataSetChanged();
                            // Refreshing the outer list while typing rebinds the bottom row.
                            // Because reasonText is no longer empty, the field keeps its text, and
                            // the tag check adds no second watcher.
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
     * Returns only the typed reason; a chosen preset is found through the isSelect flags in
     * reasonAdapter's data.
     */
    public String getReasonText() {
        return reasonText;
    }
}

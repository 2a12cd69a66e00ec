/*
 * Generic abstract base over BaseQuickAdapter that passes the layout resource and the nullable
 * data list to the library constructor; subclasses such as ListPopupAdapter supply convert.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {

    public BaseAdapter( @LayoutRes  int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

}

/*
 * Combines the quick-adapter base with the LoadMoreModule interface, so subclasses get the
 * library's load-more support; both constructors only forward the item layout resource and an
 * optional starting list.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickLoadMoreAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T,VH> implements LoadMoreModule {


    public BaseQuickLoadMoreAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List data) {
        super(layoutResId, data);
    }

    public BaseQuickLoadMoreAdapter(int layoutResId) {
        super(layoutResId);
    }
}

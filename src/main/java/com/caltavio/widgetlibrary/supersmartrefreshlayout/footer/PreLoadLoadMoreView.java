/*
 * A load-more row for the quick adapters that inflates pre_view_load_more and returns four of its
 * child views by id, so the library can show the one matching its state: loading, complete, end or
 * failed. Each lookup goes through the holder's findView, and every id must exist in that layout
 * because the results are declared non-null.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.widgetlibrary.R;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: PreLoadLoadMoreView
 * @Description:上拉预加载视图类
 */
public class PreLoadLoadMoreView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // attachToRoot false, because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_view_load_more, parent, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }
}

/*
 * Shows an empty-state view whenever a RecyclerView adapter holds nothing beyond its header and
 * footer items, by registering itself as that adapter's data observer. bind or bindWithCounts
 * takes the adapter already set on the RecyclerView, registers on it and applies the first
 * visibility. After that, every full-change, insert and remove notification re-runs the same count
 * check. setEmptyView swaps the target view and applies the current state to it at once.
 */
package com.caltavio.library.utils.rv_tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 草泥马，给RecyclerView加emptyView
 * <p>
 * 已经配合Adapter封装头尾布局数量，只有Adapter的数据项目都没有，才显示emptyView
 */
public class EmptyRecyclerView extends RecyclerView.AdapterDataObserver {

    /**
     * This view is toggled between VISIBLE and GONE; while it is null, no update is made.
     */
    private View emptyView;
    private RecyclerView.Adapter adapter;
    private int headerCount;//头部Item数量，不算作数据项
    private int footerCount;//底部Item数量，不算作数据项

    public EmptyRecyclerView(View emptyView) {
        this(emptyView, 0, 0);
    }

    /**
     * @param emptyView   草泥马没有数据时显示的页
     * @param headerCount 头部Item数量，配合Adapter适应也显示
     * @param footerCount 底部Item数量，配合Adapter适应也显示
     */
    public EmptyRecyclerView(View emptyView, int headerCount, int footerCount) {
        this.emptyView = emptyView;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }

    /**
     * 设置新的Adapter,草泥马列表数据跟EmptyView的状态
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaching from the previous adapter first stops its notifications from moving the empty
        // view after the swap.
        unregisterAdapter();
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(this);
        // The state is applied right away because registering an observer does not by itself
        // trigger a notification.
        updateEmptyState();
    }

    /**
     * 草泥马去掉Item数据跟emptyView之间的真诚相待
     */
    public void unregisterAdapter() {
        if (this.adapter != null) {
            try {
                // The adapter field is not cleared here. Any exception thrown while unregistering
                // is swallowed.
                this.adapter.unregisterAdapterDataObserver(this);
            } catch (Exception e) {
            }
        }
    }

    public static EmptyRecyclerView bind(RecyclerView recyclerView, View emptyView) {
        return bindWithCounts(recyclerView, emptyView, 0, 0);
    }

    public static EmptyRecyclerView bindWithCounts(RecyclerView recyclerView, View emptyView, int headerCount, int footerCount) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter must exist up front, because the observer has to register on it.
        if (adapter == null) {
            throw new IllegalStateException("草泥马，RecyclerView必须先setAdapter()");
        }
        EmptyRecyclerView emptyRecyclerView = new EmptyRecyclerView(emptyView, headerCount, footerCount);
        emptyRecyclerView.setAdapter(adapter);
        return emptyRecyclerView;
    }

    /**
     * 动态改变emptyView，例如：有网/没网时对应两个页面状态
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    @Override
    public void onChanged() {
        updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (emptyView != null && adapter != null) {
            // For example, with 1 header and 1 footer, a count of 2 shows the empty view and a
            // count of 3 hides it.
            boolean hasItems = adapter.getItemCount() > headerCount + footerCount;
            emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        }
    }
}

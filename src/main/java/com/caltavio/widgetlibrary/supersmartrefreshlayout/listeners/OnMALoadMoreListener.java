/*
 * A single callback with no arguments, so no page number is passed through it.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners;

/**
 * 加载更多回调：列表已把页码加1，实现方加载该页。
 */
public interface OnMALoadMoreListener {
    void onLoadMore();
}

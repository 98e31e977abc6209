/*
 * A single callback with no arguments, so no page number is passed through it.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners;

/**
 * 下拉刷新回调：列表已把页码置为1，实现方加载第一页。
 */
public interface OnMARefreshListener {
    void onRefresh();
}

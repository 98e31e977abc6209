package com.caltavio.library.utils.rv_tool.decorations.grid;

/**
 * 网格中Item的列信息
 */
public interface SpanInfo {

    /**
     * 列数
     */
    int getSpanCount();

    /**
     * Item所在列的下标
     */
    int getSpanIndex(int position);

    /**
     * Item占的列数
     */
    int getSpanSize(int position);
}

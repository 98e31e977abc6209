/*
 * Builds SpanInfo objects for SpacesItemDecoration. The default one answers as a single fixed
 * column. The grid one asks the GridLayoutManager and its SpanSizeLookup on every call, so it
 * reflects whatever lookup and span count are in place at that moment.
 */
package com.caltavio.library.utils.rv_tool.decorations.grid;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 *
 * 网格布局工厂类
 *
 */
class SpanInfoFactory {

    /**
     * Every item reports column 0 and size 1 out of 1, so each is both the first and last column
     * and gets no horizontal inset.
     */
    static SpanInfo createDefault() {
        return new SpanInfo() {

            @Override
            public int getSpanCount() {
                return 1;
            }

            @Override
            public int getSpanIndex(int position) {
                return 0;
            }

            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };
    }

    static SpanInfo create(final GridLayoutManager layoutManager) {
        return new SpanInfo() {
            @Override
            public int getSpanCount() {
                return layoutManager.getSpanCount();
            }

            @Override
            public int getSpanIndex(int position) {
                // The span count is re-read on each call and passed to the lookup, so the index
                // matches the manager's current column count.
                return layoutManager.getSpanSizeLookup().getSpanIndex(position, getSpanCount());
            }

            @Override
            public int getSpanSize(int position) {
                return layoutManager.getSpanSizeLookup().getSpanSize(position);
            }
        };
    }
}

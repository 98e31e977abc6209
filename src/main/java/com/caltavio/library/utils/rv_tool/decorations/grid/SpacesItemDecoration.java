/*
 * A grid decoration that splits a horizontal gap between columns and a vertical gap between rows,
 * with no space on the outer edges. create derives the width for each edge from the gap and the
 * span count. getItemOffsets then asks a SpanInfo, taken from the GridLayoutManager or from a
 * one-column default, for the item's column and span size. It picks left and right from the column
 * position, and top and bottom from whether the item is in the first or last row. Row membership
 * is found by scanning adapter positions on every call.
 */
package com.caltavio.library.utils.rv_tool.decorations.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpacing;
    private final int sideSpacing;
    private final int innerSpacing;
    private final int verticalSpacing;

    public static SpacesItemDecoration create(int spacing, int verticalSpacing, int spanCount) {
        // Example: spacing 30 with spanCount 3 gives sideSpacing 20, innerSpacing 10 and
        // halfSpacing 15. The edge columns take 20 inward and the middle column takes 10 on each
        // side, so each column gives up 20 and every gap is 20+10=30.
        int sideSpacing = (spanCount - 1) * spacing / spanCount;
        return new SpacesItemDecoration((int) (0.5f * spacing), sideSpacing, spacing - sideSpacing, verticalSpacing);
    }

    private SpacesItemDecoration(int halfSpacing, int sideSpacing, int innerSpacing, int verticalSpacing) {
        this.halfSpacing = halfSpacing;
        this.sideSpacing = sideSpacing;
        this.innerSpacing = innerSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewPosition();
        // The item count comes from the adapter, and both row scans run over that whole range.
        int itemCount = parent.getAdapter().getItemCount();
        SpanInfo spanInfo = getSpanInfo(view, parent);

        setHorizontalOffsets(spanInfo, position, outRect);
        setVerticalOffsets(outRect, position, itemCount, spanInfo.getSpanCount(), spanInfo);
    }

    protected SpanInfo getSpanInfo(View view, RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return SpanInfoFactory.create((GridLayoutManager) lm);
        } else {
            return SpanInfoFactory.createDefault();
        }
    }

    private void setVerticalOffsets(Rect outRect, int position, int itemCount, int spanCount, SpanInfo spanInfo) {
        outRect.top = topOffset(spanInfo, verticalSpacing, position, spanCount, itemCount);
        outRect.bottom = bottomOffset(spanInfo, verticalSpacing, position, itemCount);
    }

    private void setHorizontalOffsets(SpanInfo spanInfo, int position, Rect outRect) {
        // An item that spans every column gets no horizontal inset.
        if (isSingleSpan(spanInfo, position)) {
            outRect.left = 0;
            outRect.right = 0;
            return;
        }

        int left, right;

        if (isFirstColumn(spanInfo, position)) {
            left = 0;
            right = sideSpacing;
        } else if (isLastColumn(spanInfo, position)) {
            left = sideSpacing;
            right = 0;
        } else {
            // A column next to an edge column takes innerSpacing on that side, which pairs with
            // the edge column's sideSpacing to make a full gap. Columns further in use halfSpacing
            // on both sides.
            left = isLeftInnerEdge(spanInfo, position) ? innerSpacing : halfSpacing;
            right = isRightInnerEdge(spanInfo, position) ? innerSpacing : halfSpacing;
        }

        outRect.left = left;
        outRect.right = right;
    }

    private static boolean isLeftInnerEdge(SpanInfo spanInfo, int position) {
        return !isFirstColumn(spanInfo, position) && isFirstColumn(spanInfo, position - 1);
    }

    private static boolean isRightInnerEdge(SpanInfo spanInfo, int position) {
        return !isLastColumn(spanInfo, position) && isLastColumn(spanInfo, position + 1);
    }

    private static boolean isSingleSpan(SpanInfo spanInfo, int position) {
        return isFirstColumn(spanInfo, position) && isLastColumn(spanInfo, position);
    }

    private static boolean isFirstColumn(SpanInfo spanInfo, int position) {
        return spanInfo.getSpanIndex(position) == 0;
    }

    private static boolean isLastColumn(SpanInfo spanInfo, int position) {
        return spanInfo.getSpanIndex(position) + spanInfo.getSpanSize(position) == spanInfo.getSpanCount();
    }

    private static int topOffset(SpanInfo spanInfo, int verticalSpacing, int position, int spanCount, int itemCount) {
        if (isInFirstRow(spanInfo, position, spanCount, itemCount)) {
            return 0;
        }
        // Rows after the first get half the gap on top, which pairs with the half on the bottom of
        // the row above. The cast truncates, so a spacing of 5 yields 2+2=4.
        return (int) (0.5f * verticalSpacing);
    }

    private static boolean isInFirstRow(SpanInfo spanInfo, int position, int spanCount, int itemCount) {
        //第一个占到最后一列的Item为第一行的结尾
        int firstRowEnd = 0;
        // The scan runs from position 0 to the first item whose span ends on the last column. For
        // example, with 3 spans and item 1 at index 1 with size 2, the first row is positions
        // 0..1. If no item ends there, every item counts as being in the first row.
        for (int i = 0; i < itemCount; i++) {
            firstRowEnd = i;
            if (spanInfo.getSpanIndex(i) + spanInfo.getSpanSize(i) - 1 == spanCount - 1) {
                break;
            }
        }
        return position <= firstRowEnd;
    }

    private static int bottomOffset(SpanInfo spanInfo, int verticalSpacing, int position, int itemCount) {
        if (isInLastRow(spanInfo, position, itemCount)) {
            return 0;
        }
        return (int) (0.5f * verticalSpacing);
    }

    private static boolean isInLastRow(SpanInfo spanInfo, int position, int itemCount) {
        //最后一个位于第一列的Item为最后一行的开头
        int lastRowStart = 0;
        // The scan runs backwards to the last item that starts in column 0, and every position
        // from there on is in the last row. If no such item exists, lastRowStart stays 0.
        for (int i = itemCount - 1; i >= 0; i--) {
            if (spanInfo.getSpanIndex(i) == 0) {
                lastRowStart = i;
                break;
            }
        }
        return position >= lastRowStart;
    }
}

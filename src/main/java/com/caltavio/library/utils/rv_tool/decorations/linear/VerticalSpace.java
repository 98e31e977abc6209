/*
 * An item decoration for vertical linear lists that puts a fixed pixel gap above each item except
 * adapter position 0, so gaps fall only between items.
 */
package com.caltavio.library.utils.rv_tool.decorations.linear;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpace extends RecyclerView.ItemDecoration {

    private int spacing;

    public VerticalSpace(int spacing) {
        this.spacing = spacing;
    }

    public VerticalSpace(Resources res, int spacingRes) {
        // The dimension resource is turned into whole pixels once, at construction.
        this.spacing = res.getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets no top inset, which keeps the list's top edge flush.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spacing;
        }
    }
}

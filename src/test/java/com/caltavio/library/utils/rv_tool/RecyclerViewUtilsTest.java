/*
 * Lays out a three-column grid of three cells in a 300×300 RecyclerView and adds the grid spacing
 * from RecyclerViewUtils.addGridSpace with a 10 px gap. It then asks the layout manager for each
 * child's decoration insets. The check is that the left and right insets leave equal gaps between
 * neighbouring columns and none at the outer edges.
 */
package com.caltavio.library.utils.rv_tool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gridSpaceMakesEqualGapsBetweenColumns() {
        RecyclerView list = new RecyclerView(app);
        GridLayoutManager grid = new GridLayoutManager(app, 3);
        list.setLayoutManager(grid);
        // The adapter makes plain full-width cells 50 px high and binds nothing; only the item
        // count and the layout params matter to the decoration.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cell = new View(app);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // The decoration is added before measure and layout, so it is applied when the three
        // children are laid out.
        RecyclerViewUtils.addGridSpace(list, grid, 10, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);

        // Each pair is {left, right} for columns 0, 1 and 2. The gap between columns 0 and 1 is 6
        // + 4 = 10, and between 1 and 2 it is 4 + 6 = 10. The outer edges get 0.
        int[][] expected = {{0, 6}, {4, 4}, {6, 0}};
        for (int i = 0; i < 3; i++) {
            Rect offsets = new Rect();
            // The insets are recomputed into offsets for that child rather than read from a cached
            // value.
            grid.calculateItemDecorationsForChild(list.getChildAt(i), offsets);
            assertEquals(expected[i][0], offsets.left);
            assertEquals(expected[i][1], offsets.right);
        }
    }
}

/*
 * Tests the two paged list views on an Activity. One is the preload variant, which drives a
 * BaseQuickLoadMoreAdapter; the other is the plain variant, which fills a row list owned by the
 * caller for its own adapter. The refresh and load-more callbacks log their page index into calls,
 * and the test answers each one with finishLoadAndUpdateData. idle() runs the main looper's posted
 * work between steps.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.widgetlibrary.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.adapter.BaseQuickLoadMoreAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    static class Adapter extends BaseQuickLoadMoreAdapter<String, BaseViewHolder> {
        Adapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a page of size rows named row0, row1 and so on.
     */
    private static List<String> page(int size) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < size; i++) rows.add("row" + i);
        return rows;
    }

    private static void idle() {
        // Advances the main looper by three seconds, running the posted and delayed tasks that
        // fall in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void preLoadListRefreshesLoadsNextPageRollsBackAndShowsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperSmartRefreshPreLoadRecyclerView list = new SuperSmartRefreshPreLoadRecyclerView(activity);
        activity.setContentView(list);
        Adapter adapter = new Adapter();
        list.init(new LinearLayoutManager(activity), adapter,
                () -> calls.add("refresh" + list.getPageIndex()), () -> calls.add("more" + list.getPageIndex()));

        list.getSmartRefreshLayout().autoRefresh();
        idle();
        // A refresh starts at page 1.
        assertEquals("[refresh1]", calls.toString());
        list.finishLoadAndUpdateData(page(20));
        idle();
        assertEquals(20, adapter.getData().size());

        // Reaching the last row triggers load-more for page 2 without an explicit call.
        list.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals("[refresh1, more2]", calls.toString());
        // A null page undoes the advance: the index goes back to 1 and the adapter marks loading
        // as ended.
        list.finishLoadAndUpdateData(null);
        assertEquals(1, list.getPageIndex());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        list.getSmartRefreshLayout().autoRefresh();
        idle();
        list.finishLoadAndUpdateData(new ArrayList<>());
        // An empty refresh result clears the data and attaches the empty view.
        assertEquals(0, adapter.getData().size());
        assertNotNull(list.getEmptyView().getParent());
    }

    @Test
    public void sharedListAppendsPagesAndEndsOnAShortPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperSmartRefreshRecyclerView list = new SuperSmartRefreshRecyclerView(activity);
        activity.setContentView(list);
        // Owned by the test and shared with the list, which adds each page to it; the adapter
        // reads its count and rows from it.
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        list.init(new LinearLayoutManager(activity), rows, adapter,
                () -> calls.add("refresh" + list.getPageIndex()), () -> calls.add("more" + list.getPageIndex()));
        list.getSmartRefreshLayout().autoRefresh();
        idle();
        list.finishLoadAndUpdateData(page(10));
        idle();
        // Load-more is triggered directly here, not by scrolling.
        list.getSmartRefreshLayout().autoLoadMore();
        idle();
        assertEquals("[refresh1, more2]", calls.toString());
        list.finishLoadAndUpdateData(page(4));
        idle();
        // The 4-row page is appended after the first 10, giving 10 + 4 = 14.
        assertEquals(14, rows.size());
        assertNull(list.getEmptyView().getParent());
        // After the short page the footer's first child is GONE, which the test takes as the end
        // of the data.
        assertEquals(View.GONE, ((ViewGroup) list.getSmartRefreshLayout().getRefreshFooter().getView()).getChildAt(0).getVisibility());
    }
}

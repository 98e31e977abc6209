/*
 * Shows search hits, one per SystemIndexSearch.ListsBean, with a title, an author name and an
 * update time, and passes the tapped hit to a registered listener. convert casts each item and
 * calls bindItem. bindItem fills the texts, tags the row frame with the item and sets a click
 * handler that reads the tag back. This lets a recycled row report the hit it currently shows.
 * LoadMoreModule adds the base adapter's load-more support.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.SystemIndexSearch;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public SearchResultAdapter(Context context, @Nullable List<SystemIndexSearch.ListsBean> data) {
        super(R.layout.item_search_result, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, SystemIndexSearch.ListsBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_username = helper.getView(R.id.tv_username);
        TextView tv_data = helper.getView(R.id.tv_data);
        TextView tv_view_services = helper.getView(R.id.tv_view_services);
        FrameLayout fl_search_result = helper.getView(R.id.fl_search_result);

        tv_title.setText(StringUtils.nullToEmpty(item.getTitle()));

        // With no user the author text is cleared, so a recycled row does not show the
        // previous author.
        if (item.getUser() != null) {
            tv_username.setText(StringUtils.nullToEmpty(item.getUser().getName()));
        } else {
            tv_username.setText("");
        }

        // The date shown is the hit's update time as the model supplies it, with no formatting
        // applied here.
        tv_data.setText(StringUtils.nullToEmpty(item.getUpdateTime()));

        // The tag is replaced on every bind, so the handler below always resolves the hit now
        // displayed.
        fl_search_result.setTag(item);

        fl_search_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIndexSearch.ListsBean dataBean = (SystemIndexSearch.ListsBean) v.getTag();
                // The listener is called without a check, so setOnReceiveOnClickListener must be
                // called before rows are tapped.
                listener.onItemClick(dataBean);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (SystemIndexSearch.ListsBean) item);
    }

    private OnSearchResultClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnSearchResultClickListener {

        void onItemClick(SystemIndexSearch.ListsBean concernBean);
    }

    public void setOnReceiveOnClickListener(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

}

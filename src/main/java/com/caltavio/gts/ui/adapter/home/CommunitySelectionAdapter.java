/*
 * Shows one row per SystemCircle with its name as the title and an optional source line, and
 * passes the tapped circle to a registered listener. convert casts each item and calls bindItem.
 * bindItem fills the texts, tags the row container with the item and sets a click handler that
 * reads the tag back. This lets a recycled view report the circle it currently shows.
 * LoadMoreModule adds the base adapter's load-more support.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.SystemCircle;

import java.util.List;

public class CommunitySelectionAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public CommunitySelectionAdapter(Context context, @Nullable List<SystemCircle> data) {
        super(R.layout.item_community_selection, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, SystemCircle item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_source = helper.getView(R.id.tv_source);

        LinearLayout ll_community_selection = helper.getView(R.id.ll_community_selection);

        tv_title.setText(StringUtils.nullToEmpty(item.getName()));

        // The source line is set only for a non-empty source. For example, source "news" becomes
        // "来自 news". With an empty or missing source the text view is not touched on this bind.
        if (!StringUtils.isEmpty(item.getSource())) {
            tv_source.setText(String.format("来自 %s", item.getSource()));
        }

        ll_community_selection.setTag(item);

        ll_community_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemCircle dataBean = (SystemCircle) v.getTag();
                // The listener is called directly, so it has to be set before rows can be tapped.
                listener.onItemClick(dataBean);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (SystemCircle) item);
    }


    private OnCommunitySelectionClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnCommunitySelectionClickListener {

        void onItemClick(SystemCircle concernBean);
    }

    public void setOnReceiveOnClickListener(OnCommunitySelectionClickListener listener) {
        this.listener = listener;
    }

}

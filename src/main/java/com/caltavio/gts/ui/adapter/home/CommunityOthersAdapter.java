/*
 * Shows one row per SystemCircle as just its name and, when the row is tapped, passes that circle
 * to a registered listener. convert casts each item and hands it to bindItem. bindItem tags the
 * row container with the item and sets a handler that reads the tag back, so a recycled view
 * reports the item it currently shows. LoadMoreModule adds the base adapter's load-more support.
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

public class CommunityOthersAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public CommunityOthersAdapter(Context context, @Nullable List<SystemCircle> data) {
        super(R.layout.item_community_others, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, SystemCircle item) {
        TextView tv_name = helper.getView(R.id.tv_name);

        LinearLayout ll_community_others = helper.getView(R.id.ll_community_others);

        tv_name.setText(StringUtils.nullToEmpty(item.getName()));

        // The tag is rewritten on every bind, and it is the only link between the click handler
        // and the data.
        ll_community_others.setTag(item);

        ll_community_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemCircle dataBean = (SystemCircle) v.getTag();
                // The handler calls the listener without checking it, so it must be registered
                // through setOnReceiveOnClickListener before a tap.
                listener.onItemClick(dataBean);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (SystemCircle) item);
    }


    private OnCommunityOthersClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnCommunityOthersClickListener {

        void onItemClick(SystemCircle concernBean);
    }

    public void setOnReceiveOnClickListener(OnCommunityOthersClickListener listener) {
        this.listener = listener;
    }

}

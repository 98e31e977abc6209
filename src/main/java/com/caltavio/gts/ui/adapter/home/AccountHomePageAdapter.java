/*
 * Shows one row per SystemIndexUserData.ListsBean, with its module name, title and update time,
 * and reports taps on the row's content area to a listener the host registers. For each visible
 * position BaseQuickAdapter calls convert, which casts the untyped item and passes it to bindItem.
 * bindItem stores the item as the content view's tag, so the click handler reads back whatever
 * item the view was last bound to. Implementing LoadMoreModule turns on the base adapter's
 * load-more support. The click handler calls the listener directly, so setOnReceiveOnClickListener
 * is expected to have run before a row can be tapped.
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
import com.caltavio.gts.model.home.SystemIndexUserData;

import java.util.List;

public class AccountHomePageAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public AccountHomePageAdapter(Context context, @Nullable List<SystemIndexUserData.ListsBean> data) {
        super(R.layout.item_account_homepage, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, SystemIndexUserData.ListsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);

        LinearLayout ll_contenttype = helper.getView(R.id.ll_contenttype);

        tv_name.setText(StringUtils.nullToEmpty(item.getModuleName()));
        tv_title.setText(StringUtils.nullToEmpty(item.getTitle()));
        tv_date.setText(StringUtils.nullToEmpty(item.getUpdateTime()));

        //内容
        ll_contenttype.setTag(item);

        ll_contenttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIndexUserData.ListsBean dataBean = (SystemIndexUserData.ListsBean) v.getTag();
                // The listener receives the same bean object that is held in the adapter's list.
                listener.onItemClick(dataBean);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (SystemIndexUserData.ListsBean) item);
    }


    private OnAccountItemClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnAccountItemClickListener {

        void onItemClick(SystemIndexUserData.ListsBean concernBean);
    }

    public void setOnReceiveOnClickListener(OnAccountItemClickListener listener) {
        this.listener = listener;
    }

}

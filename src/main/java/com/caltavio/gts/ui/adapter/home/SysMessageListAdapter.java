/*
 * Binds system message entries (SystemSysmsgList.ListsBean) into item_message_type rows, showing
 * the update time, title, content and an unread marker. It implements the library's LoadMoreModule
 * so the list can be extended page by page by the screen that owns it. Taps on a row container
 * send the bean stored in its tag to the one registered SysMessageClickListener.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.SystemSysmsgList;

import java.util.List;

public class SysMessageListAdapter extends BaseQuickAdapter
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;
    private SysMessageClickListener clickListener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be ListsBean instances, because this cast runs for every bound position.
        bindItem(helper, (SystemSysmsgList.ListsBean) item);
    }

    /**
     * 监听接口
     */
    public interface SysMessageClickListener {
        void onItemClick(SystemSysmsgList.ListsBean item);
    }

    /**
     * 构造类
     *
     * @param data    要加载的list
     * @param context 上下文
     */
    public SysMessageListAdapter(Context context, @Nullable List<SystemSysmsgList.ListsBean> data) {
        super(R.layout.item_message_type, data);
        this.context = context;
    }

    /**
     * 设置监听
     */
    public void setOnReceiveOnClickListener(SysMessageClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, SystemSysmsgList.ListsBean item) {
        //获取元素
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_dte_time = helper.getView(R.id.tv_dte_time);
        View view_unread = helper.getView(R.id.view_unread);

        LinearLayout ll_massage = helper.getView(R.id.ll_massage);


        // Each text is passed through StringUtils.nullToEmpty before display, in the same way for
        // all three fields.
        tv_dte_time.setText(StringUtils.nullToEmpty(item.getUpdatedTime()));
        tv_title.setText(StringUtils.nullToEmpty(item.getTitle()));
        tv_content.setText(StringUtils.nullToEmpty(item.getContent()));
        // The current item travels with the row view so the click handler below reads it at tap
        // time.
        ll_massage.setTag(item);

        // Only an isRead value of 1 hides the marker, while 0 or any other value shows it. Both
        // branches set the visibility because recycled rows would otherwise keep the marker state
        // of the message they showed before.
        if (item.getIsRead() == 1) {
            view_unread.setVisibility(View.GONE);
        } else {
            view_unread.setVisibility(View.VISIBLE);
        }

        ll_massage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemSysmsgList.ListsBean user_receive = (SystemSysmsgList.ListsBean) v.getTag();
                // The listener is invoked without a null check, so it must be registered before
                // rows can be tapped.
                clickListener.onItemClick(user_receive);
            }
        });

    }
}

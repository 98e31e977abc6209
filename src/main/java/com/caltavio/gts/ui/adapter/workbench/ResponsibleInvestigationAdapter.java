/*
 * Binds each application list item to a caller-chosen row layout, showing enterprise name,
 * creation time and description, with the whole rl_parent container as the tap target. The
 * container stores the bound item as its tag. Its click handler reads the tag back and forwards
 * the item to the listener from setOnReceiveOnClickListener, which has to be set before any tap.
 * LoadMoreModule is mixed in, so BaseQuickAdapter's load-more support is available for paging.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;

import java.util.List;

public class ResponsibleInvestigationAdapter extends BaseQuickAdapter<VouchforApplyListBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    private ResponsibleInvestigationListener listener;

    /**
     * The layout passed in must contain tv_company_name, tv_content, tv_date and rl_parent, the
     * ids convert looks up.
     */
    public ResponsibleInvestigationAdapter(Context context, int layoutResId, @Nullable List<VouchforApplyListBean.ListsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(ResponsibleInvestigationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VouchforApplyListBean.ListsBean items) {
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_date = helper.getView(R.id.tv_date);
        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        // Only the company name goes through nullToEmpty; the date and description are passed to
        // setText exactly as the getters return them.
        tv_company_name.setText(StringUtils.nullToEmpty(items.getEnterpriseName()));
        tv_date.setText(items.getCreatedTime());
        tv_content.setText(items.getDesc());
        // The tag is rewritten on every bind, so a recycled row hands out the item it currently
        // displays.
        rl_parent.setTag(items);
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchforApplyListBean.ListsBean group = (VouchforApplyListBean.ListsBean) v.getTag();
                listener.onItemClick(group);
            }
        });
    }

    /**
     * Callback for taps on a row's rl_parent container.
     */
    public interface ResponsibleInvestigationListener {

        void onItemClick(VouchforApplyListBean.ListsBean item);
    }
}

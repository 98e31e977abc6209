/*
 * Shows each user of a review-committee list in an item_review_committee_management row, with the
 * nick name and the name side by side. convert attaches no click handlers, so the rows are
 * display-only.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;

import java.util.List;

public class ReviewCommitteeManagementAdapter extends BaseQuickAdapter<SelectPersonnelBean.UserBean, BaseViewHolder> {
    public Context context;
    private ReviewCommitteeManagementListener listener;

    public ReviewCommitteeManagementAdapter(Context context, @Nullable List<SelectPersonnelBean.UserBean> data) {
        // The row layout is fixed here; unlike the adapters that take a layout id, callers cannot
        // choose it.
        super(R.layout.item_review_committee_management, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(ReviewCommitteeManagementListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectPersonnelBean.UserBean items) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_function = helper.getView(R.id.tv_function);
        // getName fills tv_function and getNickName fills tv_name, each through nullToEmpty.
        tv_function.setText(StringUtils.nullToEmpty(items.getName()));
        tv_name.setText(StringUtils.nullToEmpty(items.getNickName()));
    }

    public interface ReviewCommitteeManagementListener {

        void onItemClick(SelectPersonnelBean item);
    }
}

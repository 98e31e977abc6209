/*
 * Shows an operation history as a timeline of ProgressBean rows and supports paged loading through
 * LoadMoreModule. bindProgress colours each row's line and dot by colourType and writes the title
 * and update time. It also decides which of two action views, if either, offers to open a report
 * or a review opinion. Both action views send the row's bean to the listener set through
 * setOnReceiveOnClickListener, so the receiver decides what to open from the bean rather than from
 * which view was tapped.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails.ProgressBean;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.List;

/**
 * 操作记录
 */
public class OperationHistoryAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public Context context;
    private OnReceiveClickListener listener;

    public OperationHistoryAdapter(Context context, @Nullable List<ProgressBean> data) {
        super(R.layout.item_operation_history, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        ProgressBean item = (ProgressBean) o;
        bindProgress(baseViewHolder, item);
    }

    public void setOnReceiveOnClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    protected void bindProgress(@NonNull BaseViewHolder helper, ProgressBean item) {
        TextView tvInvestigationState = helper.getView(R.id.tv_investigation_state);
        TextView tvData = helper.getView(R.id.tv_data);
        TextView tvOperation = helper.getView(R.id.tv_operation);
        TextView tvOperation1 = helper.getView(R.id.tv_operation1);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        View viewLine = helper.getView(R.id.view_line);

        // Any positive colourType draws the grey line and dot, while zero or a negative value
        // draws the red ones. Every bind sets both, so a recycled row's colours are always
        // replaced.
        if (item.getColourType() > 0) {
            viewLine.setBackgroundColor(ResourceUtils.getColor(context, R.color.gray_999999));
            ivIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_gray_circle));
        } else {
            viewLine.setBackgroundColor(ResourceUtils.getColor(context, R.color.red_EE0A24));
            ivIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_red_circle));
        }

        tvInvestigationState.setText(StringUtils.nullToEmpty(item.getTitle()));
        // With a null operate type both operation views are hidden, so a recycled row does not keep
        // the previous row's visibility and text.
        if (item.getOperateType() != null){
            // Operate type 2 offers the report, type 1 offers the review opinion, and any other
            // value hides both action views.
            if (item.getOperateType() == 2) {
                // A null title counts as empty here, matching the setText above.
                if (StringUtils.nullToEmpty(item.getTitle()).length()>11){
                    tvOperation.setVisibility(View.GONE);
                    tvOperation1.setVisibility(View.VISIBLE);
                    tvOperation1.setText("点击查看报告");
                }else {
                    tvOperation.setVisibility(View.VISIBLE);
                    tvOperation.setText("点击查看报告");
                    tvOperation1.setVisibility(View.GONE);
                }
            } else if (item.getOperateType() == 1) {
                if (StringUtils.nullToEmpty(item.getTitle()).length()>11){
                    tvOperation.setVisibility(View.GONE);
                    tvOperation1.setVisibility(View.VISIBLE);
                    tvOperation1.setText("点击查看审核意见");
                }else {
                    tvOperation.setVisibility(View.VISIBLE);
                    tvOperation.setText("点击查看审核意见");
                    tvOperation1.setVisibility(View.GONE);
                }
            } else {
                tvOperation.setVisibility(View.GONE);
                tvOperation1.setVisibility(View.GONE);
            }
        } else {
            tvOperation.setVisibility(View.GONE);
            tvOperation1.setVisibility(View.GONE);
        }
        tvData.setText(StringUtils.nullToEmpty(item.getUpdateTime()));
        // Tags and listeners are attached to both views even when they are hidden; a GONE view
        // takes no taps, so only the visible one can fire.
        tvOperation.setTag(item);
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressBean bean = (ProgressBean) v.getTag();
                // The listener is read at click time, so it must be registered before any action
                // view is tapped.
                listener.onItemClick(bean);
            }
        });
        tvOperation1.setTag(item);
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressBean bean = (ProgressBean) v.getTag();
                listener.onItemClick(bean);
            }
        });

    }

    public interface OnReceiveClickListener {
        void onItemClick(ProgressBean bean);
    }
}

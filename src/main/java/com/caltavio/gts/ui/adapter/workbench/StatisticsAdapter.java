/*
 * Shows per-department statistics in item_statistics rows: the department name, an amount and a
 * count. convert attaches no click handlers, so the rows are display-only.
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
import com.caltavio.gts.model.home.SystemSysmsgList;
import com.caltavio.gts.model.workbench.VouchforStatBean;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<VouchforStatBean.DeptBean, BaseViewHolder> {
    public Context context;
    private StatisticsListener listener;

    public StatisticsAdapter(Context context, @Nullable List<VouchforStatBean.DeptBean> data) {
        super(R.layout.item_statistics, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(StatisticsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VouchforStatBean.DeptBean items) {
        TextView tv_statistics_title = helper.getView(R.id.tv_statistics_title);
        TextView tv_statistics_achievement = helper.getView(R.id.tv_statistics_achievement);
        TextView tv_statistics_singular = helper.getView(R.id.tv_statistics_singular);
        tv_statistics_title.setText(StringUtils.nullToEmpty(items.getName()));
        // Formatting with %s always hands setText a string. This matters if a getter returns an
        // int, because setText(int) would treat that int as a string resource id. A null reference
        // formats as the text "null".
        tv_statistics_achievement.setText(String.format("%s", items.getAmount()));
        tv_statistics_singular.setText(String.format("%s", items.getCount()));
    }

    public interface StatisticsListener {

        void onItemClick(SystemSysmsgList.ListsBean item);
    }
}

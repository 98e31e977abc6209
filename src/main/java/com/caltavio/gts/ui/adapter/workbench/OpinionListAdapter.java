/*
 * Shows the list of review opinions, and each row gives the name, result, update time and written
 * description from a ListsBean. There is no click handling: binding is only convert casting the
 * item and bindOpinion copying four fields into text views.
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
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;

import java.util.List;

/**
 * 审核意见列表
 */
public class OpinionListAdapter extends BaseQuickAdapter {
    public Context context;

    /**
     * Every row uses R.layout.item_opinion, and data must hold VouchforProjectPshViewBean.ListsBean items because convert
     * casts each one.
     */
    public OpinionListAdapter(Context context, @Nullable List<VouchforProjectPshViewBean.ListsBean> data) {
        super(R.layout.item_opinion, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        VouchforProjectPshViewBean.ListsBean item = (VouchforProjectPshViewBean.ListsBean) o;
        bindOpinion(baseViewHolder,item);

    }

    protected void bindOpinion(@NonNull BaseViewHolder helper,VouchforProjectPshViewBean.ListsBean item){
        TextView tvName =helper.getView(R.id.tv_name);
        TextView tvResult =helper.getView(R.id.tv_result);
        TextView tvDate =helper.getView(R.id.tv_date);
        TextView tvContent =helper.getView(R.id.tv_content);

        // All four views are written on every bind, so a recycled row never keeps text from the
        // item it showed before.
        tvName.setText(StringUtils.nullToEmpty(item.getName()));
        tvResult.setText(StringUtils.nullToEmpty(item.getResult()));
        tvDate.setText(StringUtils.nullToEmpty(item.getUpdateTime()));
        tvContent.setText(StringUtils.nullToEmpty(item.getResultDesc()));
    }
}

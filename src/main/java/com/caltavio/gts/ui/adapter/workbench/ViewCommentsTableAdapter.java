/*
 * Lists review comments in a caller-chosen layout, each with a name, a result, an optional title,
 * comment text and a date. Two fields fall back to a second source: the text uses the result
 * description if present, otherwise the reason. The date uses the creation time if present,
 * otherwise the update time. The title view is hidden when there is no title, and no click
 * handling is attached.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;

import java.util.List;

public class ViewCommentsTableAdapter extends BaseQuickAdapter<VouchforProjectPshViewBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public ViewCommentsTableAdapter(Context context, int layoutResId, @Nullable List<VouchforProjectPshViewBean.ListsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VouchforProjectPshViewBean.ListsBean items) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_result = helper.getView(R.id.tv_result);
        // The id ll_title is looked up as a TextView, so the layout must declare that view as a
        // TextView or a subclass.
        TextView ll_title = helper.getView(R.id.ll_title);
        tv_name.setText(StringUtils.nullToEmpty(items.getName()));
        tv_result.setText(StringUtils.nullToEmpty(items.getResult()));
        // Visibility is set in both branches, so a recycled row never keeps the shown or hidden
        // state of the item it showed before.
        if(StringUtils.isEmpty(items.getTitle())){
            ll_title.setVisibility(View.GONE);
        }else {
            ll_title.setText(StringUtils.nullToEmpty(items.getTitle()));
            ll_title.setVisibility(View.VISIBLE);
        }
        // Example: an empty resultDesc with a filled reason shows the reason, while a filled
        // resultDesc always wins over the reason.
        if(StringUtils.isEmpty(items.getResultDesc())){
            tv_content.setText(StringUtils.nullToEmpty(items.getReason()));
        }else {
            tv_content.setText(StringUtils.nullToEmpty(items.getResultDesc()));
        }
        // The same fallback applies to dates: createdTime is shown whenever it is not empty, and
        // updateTime only otherwise.
        if(StringUtils.isEmpty(items.getCreatedTime())){
            tv_date.setText(StringUtils.nullToEmpty(items.getUpdateTime()));
        }else {
            tv_date.setText(StringUtils.nullToEmpty(items.getCreatedTime()));
        }
    }
}

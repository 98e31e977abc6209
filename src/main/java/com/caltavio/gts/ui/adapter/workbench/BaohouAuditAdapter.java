/*
 * Renders audit history entries (CheckHistoryBean.AuditBean) in item_baohou_audit rows as a role
 * key and a result description. The rows have no click handling, so convert casts each item and
 * bindItem sets the two texts.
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
import com.caltavio.gts.model.workbench.CheckHistoryBean;

import java.util.List;

public class BaohouAuditAdapter extends BaseQuickAdapter {
    public Context context;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every item must be an AuditBean for this cast to succeed.
        bindItem(helper, (CheckHistoryBean.AuditBean) item);
    }

    /**
     * 构造类
     *
     * @param data    要加载的list
     * @param context 上下文
     */
    public BaohouAuditAdapter(Context context, @Nullable List<CheckHistoryBean.AuditBean> data) {
        super(R.layout.item_baohou_audit, data);
        this.context = context;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, CheckHistoryBean.AuditBean item) {
        //获取元素
        TextView tv_role = helper.getView(R.id.tv_role);
        TextView tv_opinion = helper.getView(R.id.tv_opinion);

        // Shows the raw role key string as stored on the item, with no lookup into a display name.
        tv_role.setText(StringUtils.nullToEmpty(item.getRoleKey()));
        tv_opinion.setText(StringUtils.nullToEmpty(item.getResultDesc()));


    }
}

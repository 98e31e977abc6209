/*
 * Binds each report bean to a row whose layout the caller supplies, showing the report name in
 * tv_name and making tv_type the only tap target. tv_type stores the bound bean as its tag, and
 * its click handler reads it back and passes it to the listener from setOnReceiveOnClickListener,
 * which must be set before a tap.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;

import java.util.List;

public class ReportInformationAdapter extends BaseQuickAdapter<VouchforApplyDetailBean.ReportBean, BaseViewHolder> {

    public Context context;
    private ReportInformationListener listener;

    /**
     * convert looks up tv_name and tv_type, so whatever layout id is passed here has to contain
     * both views.
     */
    public ReportInformationAdapter(Context context, int layoutResId, @Nullable List<VouchforApplyDetailBean.ReportBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(ReportInformationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VouchforApplyDetailBean.ReportBean items) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_name.setText(items.getName());
        // The tag is reset on each bind so a recycled row reports its current bean. tv_type's own
        // text is never set here and keeps what the layout gives it.
        tv_type.setTag(items);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchforApplyDetailBean.ReportBean group = (VouchforApplyDetailBean.ReportBean) v.getTag();
                listener.onItemClick(group);
            }
        });

    }

    /**
     * Callback for taps on tv_type.
     */
    public interface ReportInformationListener {

        void onItemClick(VouchforApplyDetailBean.ReportBean item);
    }
}

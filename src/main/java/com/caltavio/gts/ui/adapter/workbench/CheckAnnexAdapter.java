/*
 * Shows a list of report attachments, one row per ReportBean, and hands the bean of a tapped row
 * back to the host through a single listener. convert casts each raw item and passes it to
 * bindAnnex, which fills in the name and wires up the download view. The host registers the
 * callback with setOnReceiveOnClickListener.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.ReportBean;

import java.util.List;

/**
 * 报告附件列表
 */
public class CheckAnnexAdapter extends BaseQuickAdapter {
    public Context context;
    private CheckAnnexAdapter.OnReceiveClickListener listener;

    public CheckAnnexAdapter(Context context, @Nullable List<ReportBean> data) {
        super(R.layout.item_check_annex, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        ReportBean item = (ReportBean) o;
        bindAnnex(baseViewHolder, item);
    }

    public void setOnReceiveOnClickListener(CheckAnnexAdapter.OnReceiveClickListener listener) {
        this.listener = listener;
    }

    protected void bindAnnex(@NonNull BaseViewHolder helper, ReportBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvXiazai = helper.getView(R.id.tv_xiazai);

        // The file name is shown unless StringUtils.isEmpty reports it empty, in which case the
        // bean's name is used instead.
        if (StringUtils.isEmpty(item.getFileName())) {
            tvName.setText(StringUtils.nullToEmpty(item.getName()));
        } else {
            tvName.setText(StringUtils.nullToEmpty(item.getFileName()));
        }

        // The bean is stored as the view's tag and read back in onClick, so a recycled row reports
        // the item from its latest bind.
        tvXiazai.setTag(item);
        tvXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportBean bean = (ReportBean) v.getTag();
                // The listener field is read at click time, so it must have been set through
                // setOnReceiveOnClickListener before the user taps.
                listener.onItemClick(bean);
            }
        });
    }

    public interface OnReceiveClickListener {
        void onItemClick(ReportBean bean);
    }
}

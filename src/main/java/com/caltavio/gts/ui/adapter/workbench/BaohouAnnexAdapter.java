/*
 * Lists post-guarantee attachment files (ReportBean) in item_baohou_annex rows. Each row shows a
 * title, a date, an icon chosen by a numeric type, and a tv_clean control. Tapping that control
 * sends the row's bean to the registered BaohouAnnexClickListener, and the adapter itself does
 * nothing else with the tap.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.utilslibrary.DateUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.List;

public class BaohouAnnexAdapter extends BaseQuickAdapter {
    public Context context;
    private BaohouAnnexClickListener clickListener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be ReportBean instances for this cast.
        bindItem(helper, (ReportBean) item);
    }

    /**
     * 监听接口
     */
    public interface BaohouAnnexClickListener {
        void onItemClick(ReportBean item);
    }

    /**
     * 构造类
     *
     * @param data    要加载的list
     * @param context 上下文
     */
    public BaohouAnnexAdapter(Context context, @Nullable List<ReportBean> data) {
        // Every row uses item_baohou_annex, which must contain tv_title, iv_icon, tv_date and
        // tv_clean.
        super(R.layout.item_baohou_annex, data);
        this.context = context;
    }

    /**
     * 设置监听
     */
    public void setOnReceiveOnClickListener(BaohouAnnexClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, ReportBean item) {
        //获取元素
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_clean = helper.getView(R.id.tv_clean);

        // Prefers the file name, and falls back to the item's name only when the file name is
        // empty.
        if (!StringUtils.isEmpty(item.getFileName())) {
            tv_title.setText(StringUtils.nullToEmpty(item.getFileName()));
        } else {
            tv_title.setText(StringUtils.nullToEmpty(item.getName()));
        }


        // When the created time is empty, the current time is formatted at bind time, so the shown
        // value moves forward each time the row is rebound, for example after scrolling away and
        // back.
        if (StringUtils.isEmpty(item.getCreateTime())) {
            tv_date.setText(DateUtils.getInstance().getNowFormatted("yyyy-MM-dd HH:mm:ss"));
        } else {
            tv_date.setText(item.getCreateTime());
        }

        // Type codes 0 to 6 select the image, doc, xls, pdf, ppt, video and txt icons in that
        // order. Any other code, such as 7 or -1, gets the default file icon.
        if (item.getType() == 0) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_img));
        } else if (item.getType() == 1) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_doc));
        } else if (item.getType() == 2) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_xls));
        } else if (item.getType() == 3) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_pdf));
        } else if (item.getType() == 4) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_ppt));
        } else if (item.getType() == 5) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_video));
        } else if (item.getType() == 6) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_txt));
        } else {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_default));
        }

        // Only tv_clean is tagged and clickable, so taps elsewhere on the row are not reported.
        tv_clean.setTag(item);
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportBean item = (ReportBean) v.getTag();
                // The listener must be set beforehand, since it is invoked directly.
                clickListener.onItemClick(item);
            }
        });
    }
}

/*
 * Lists project files, one row per ProjectAnnex, showing the name, the creation time and an icon
 * chosen by the file's numeric type. Each row also has a download view that returns the bean to
 * the host. convert casts each item and passes it to bindAnnex, and the host registers the
 * download callback with setOnReceiveOnClickListener. extractFileName is a separate helper that
 * cuts a path down to its last segment.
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
import com.caltavio.gts.model.workbench.ProjectAnnex;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.List;

/**
 * 项目文件列表
 */
public class ProjectAnnexAdapter extends BaseQuickAdapter {
    public Context context;
    private OnReceiveClickListener listener;

    public ProjectAnnexAdapter(Context context, @Nullable List<ProjectAnnex> data) {
        super(R.layout.item_project_annex, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        ProjectAnnex item = (ProjectAnnex) o;
        bindAnnex(baseViewHolder, item);
    }

    public void setOnReceiveOnClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    protected void bindAnnex(@NonNull BaseViewHolder helper, ProjectAnnex item) {
        TextView title = helper.getView(R.id.tv_title);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvDown = helper.getView(R.id.tv_download);

       String fileName= item.getName();
        StringUtils.nullToEmpty(item.getName());
        title.setText(StringUtils.nullToEmpty(item.getName()));

        tvDate.setText(StringUtils.nullToEmpty(item.getCreateTime()));
        // Type codes 0 to 6 map to the image, Word, Excel, PDF, PowerPoint, video and text icons,
        // and a null type or any other number falls back to the default icon. Every path through
        // the chain sets a drawable, so a recycled row never keeps the previous file's icon. The
        // type is a boxed number, which is why it is checked for null before the == comparisons
        // unbox it.
        if (item.getType() != null) {
            if (item.getType() == 0) {
                //图片
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_img));
            } else if (item.getType() == 1) {
                //word
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_doc));

            } else if (item.getType() == 2) {
                //excel
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_xls));

            } else if (item.getType() == 3) {
                //pdf
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_pdf));


            } else if (item.getType() == 4) {
                //ppt
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_ppt));
            } else if (item.getType() == 5) {
                //video 视频
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_video));

            } else if (item.getType() == 6) {
                //text 文本
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_txt));
            } else {
                iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_default));
            }
        } else {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_file_default));
        }

        // The bean is stored as the tag and read back in onClick, so the callback gets the item
        // from the most recent bind. The listener must be set before a tap.
        tvDown.setTag(item);
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectAnnex bean = (ProjectAnnex) v.getTag();
                listener.onItemClick(bean);
            }
        });
    }
    /**
     * Returns the text after the last slash, so "docs/2/report.pdf" gives "report.pdf". With no
     * slash, lastIndexOf returns -1 and the start index becomes 0, so the whole string comes back.
     * A trailing slash yields an empty string, and the argument must not be null.
     */
    public String extractFileName(String fileName){
        return fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
    }

    public interface OnReceiveClickListener {
        void onItemClick(ProjectAnnex bean);
    }


}

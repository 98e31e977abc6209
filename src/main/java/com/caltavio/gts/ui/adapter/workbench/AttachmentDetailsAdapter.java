/*
 * Binds VouchforProjectAccessories entries into one row layout that holds three sections, and
 * displayType, fixed at construction, picks which section is filled and shown for every row. Type
 * 1 shows an attachment name with an open or download action, type 2 shows contract details
 * (title, both parties, signing time), and type 3 shows a related company with a download action.
 * Only types 1 and 3 wire a click, which sends the tagged item to the single
 * AttachmentClickListener.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforProjectAccessories;

import java.util.List;

public class AttachmentDetailsAdapter extends BaseQuickAdapter {
    public Context context;
    private AttachmentClickListener clickListener;
    /**
     * Read on every bind, so changing it only affects rows bound after the change.
     */
    public int displayType;//显示的类型

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be VouchforProjectAccessories instances for this cast to succeed.
        bindItem(helper, (VouchforProjectAccessories) item);
    }

    /**
     * 监听接口
     */
    public interface AttachmentClickListener {
        void onItemClick(VouchforProjectAccessories item);
    }

    /**
     * 构造类
     *
     * @param data    要加载的list
     * @param context 上下文
     */
    public AttachmentDetailsAdapter(Context context, int layoutResId, @Nullable List<VouchforProjectAccessories> data, int displayType) {
        // The supplied layout must contain the views of all three sections, since bindItem looks
        // up every one regardless of displayType.
        super(layoutResId, data);
        this.context = context;
        this.displayType = displayType;
    }

    /**
     * 设置监听
     */
    public void setOnReceiveOnClickListener(AttachmentClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, VouchforProjectAccessories item) {
        //获取元素

        LinearLayout ll_show_type_1 = helper.getView(R.id.ll_show_type_1);
        LinearLayout ll_show_type_2 = helper.getView(R.id.ll_show_type_2);
        LinearLayout ll_show_type_3 = helper.getView(R.id.ll_show_type_3);


        //1
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_type = helper.getView(R.id.tv_type);
        //2
        TextView tv_definition = helper.getView(R.id.tv_definition);
        TextView tv_first_party = helper.getView(R.id.tv_first_party);
        TextView tv_second_party = helper.getView(R.id.tv_second_party);
        TextView tv_signing_time = helper.getView(R.id.tv_signing_time);
        //3
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        TextView tv_download = helper.getView(R.id.tv_download);


        if (displayType == 1) {
            tv_name.setText(StringUtils.nullToEmpty(item.getName()));
            //判断是否有路径 如果有 点击打开  否则点击下载
            if (StringUtils.isEmpty(item.getFilePath())) {
                tv_type.setText("点击下载");
            } else {
                tv_type.setText("打开文件");
            }

            // Both the download case and the open case send the same item, so the listener has to
            // check getFilePath itself to decide which action to take.
            tv_type.setTag(item);
            tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VouchforProjectAccessories item = (VouchforProjectAccessories) v.getTag();
                    clickListener.onItemClick(item);
                }
            });

        }

        if (displayType == 2) {
            tv_definition.setText(StringUtils.nullToEmpty(item.getTitle()));
            tv_first_party.setText(StringUtils.nullToEmpty(item.getPartA()));
            tv_second_party.setText(StringUtils.nullToEmpty(item.getPartB()));
            tv_signing_time.setText(StringUtils.nullToEmpty(item.getContractTime()));
        }
        // Only a value of 3 fills this section, but the visibility step below shows section 3 for
        // every value other than 1 and 2. For example, a displayType of 0 shows this section with
        // none of its text set by this method.
        if (displayType == 3) {

            // The heading is a fixed related-company label, and only the company name below it
            // changes per item.
            tv_title.setText("关联公司");
            tv_title_name.setText(StringUtils.nullToEmpty(item.getEnterpriseName()));
            tv_download.setTag(item);
            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VouchforProjectAccessories item = (VouchforProjectAccessories) v.getTag();
                    // The listener is called without a null check, so it must be registered before
                    // rows can be tapped.
                    clickListener.onItemClick(item);
                }
            });
        }

        // Each branch sets all three sections explicitly, so the result does not depend on the
        // layout's default visibility or on what a recycled row showed before.
        if (displayType == 1) {
            ll_show_type_1.setVisibility(View.VISIBLE);
            ll_show_type_2.setVisibility(View.GONE);
            ll_show_type_3.setVisibility(View.GONE);

        } else if (displayType == 2) {
            ll_show_type_1.setVisibility(View.GONE);
            ll_show_type_2.setVisibility(View.VISIBLE);
            ll_show_type_3.setVisibility(View.GONE);
        } else {
            ll_show_type_1.setVisibility(View.GONE);
            ll_show_type_2.setVisibility(View.GONE);
            ll_show_type_3.setVisibility(View.VISIBLE);
        }

    }

}

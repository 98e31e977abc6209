/*
 * Shows guarantee application entries (VouchforApplyListBean.ListsBean) in a caller-supplied row
 * layout with the company name, created date and a status text. It implements LoadMoreModule so
 * the owning screen can append further pages. Each bind sets the status text in every case and
 * re-tags the row container, and a tap on the container sends that item to the one registered
 * ApplyTableClickListener.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;

import java.util.List;

public class ApplyTableAdapter extends BaseQuickAdapter
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;
    private ApplyTableClickListener clickListener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (VouchforApplyListBean.ListsBean) item);
    }

    /**
     * 监听接口
     */
    public interface ApplyTableClickListener {
        void onItemClick(VouchforApplyListBean.ListsBean item);
    }

    /**
     * 构造类
     *
     * @param data    要加载的list
     * @param context 上下文
     */
    public ApplyTableAdapter(Context context, int layoutResId, @Nullable List<VouchforApplyListBean.ListsBean> data) {
        // The caller's layout must contain tv_company_name, tv_content, tv_date and rl_parent,
        // because bindItem looks up all four on every row.
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 设置监听
     */
    public void setOnReceiveOnClickListener(ApplyTableClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, VouchforApplyListBean.ListsBean item) {
        //获取元素
        TextView tvCompanyName = helper.getView(R.id.tv_company_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvDate = helper.getView(R.id.tv_date);

        RelativeLayout rlParent = helper.getView(R.id.rl_parent);

        // The company name is passed through nullToEmpty, while the created time is set directly.
        tvCompanyName.setText(StringUtils.nullToEmpty(item.getEnterpriseName()));
        tvDate.setText(item.getCreatedTime());
        // Status 0 shows the item's own description. Codes 1 to 14 are in-progress stages and 21
        // to 25 are rejections at a stage. Any other code clears the text.
        if (item.getStatus() == 0) {
            tvContent.setText(item.getDesc());
        } else {
            // Example: a status of 22 shows the risk-review rejection text. Codes 15 to 20 and
            // anything above 25 fall through to the default branch.
            switch (item.getStatus()) {
                case 1:
                    tvContent.setText("等待立项审核");
                    break;
                case 2:
                    tvContent.setText("尽职调查中");
                    break;
                case 3:
                    tvContent.setText("等待指派风险审查员");
                    break;
                case 4:
                    tvContent.setText("等待风控审查");
                    break;
                case 5:
                    tvContent.setText("等待创建评审会");
                    break;
                case 6:
                    tvContent.setText("等待评审会审议");
                    break;
                case 7:
                    tvContent.setText("等待评审会决议");
                    break;
                case 8:
                    tvContent.setText("等待上传担保意向书");
                    break;
                case 9:
                    tvContent.setText("出保审批中");
                    break;
                case 10:
                    tvContent.setText("保费确认中");
                    break;
                case 11:
                    tvContent.setText("放款审批中");
                    break;
                case 12:
                    tvContent.setText("保后中");
                    break;
                case 13:
                    tvContent.setText("已完成解保");
                    break;
                case 14:
                    tvContent.setText("解保中");
                    break;
                case 21:
                    tvContent.setText("立项未通过");
                    break;
                case 22:
                    tvContent.setText("风控审查未通过");
                    break;
                case 23:
                    tvContent.setText("评审会未通过");
                    break;
                case 24:
                    tvContent.setText("出保审批未通过");
                    break;
                case 25:
                    tvContent.setText("放款审批未通过");
                    break;
                default:
                    // Clearing the text matters because rows are reused, and without it an unknown
                    // status would keep the previous item's label.
                    tvContent.setText("");
                    break;
            }
        }


        // The tag is refreshed on each bind, so the handler reports the item the row shows when
        // tapped.
        rlParent.setTag(item);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchforApplyListBean.ListsBean item = (VouchforApplyListBean.ListsBean) v.getTag();
                // The listener must already be set, since it is called directly.
                clickListener.onItemClick(item);
            }
        });


    }

}

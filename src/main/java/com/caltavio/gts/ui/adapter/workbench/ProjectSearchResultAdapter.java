/*
 * Binds each project search result to an item_search_project_result row, showing the enterprise
 * name, the creation time and a status label chosen from the numeric status. The row's frame
 * stores the bound item as its view tag. A tap reads that tag back and hands the item to the
 * listener given to setOnReceiveOnClickListener, so that listener has to be set before any row is
 * tapped. LoadMoreModule is mixed in, so BaseQuickAdapter's load-more support can be used to page
 * the results.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforProjectSearchBean;

import java.util.List;

public class ProjectSearchResultAdapter extends BaseQuickAdapter<VouchforProjectSearchBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    /**
     * Replaced by each call to setOnReceiveOnClickListener. It is read when a tap happens, not at
     * bind time, so a listener set after the rows are bound still receives their clicks.
     */
    private ProjectSearchResultListener listener;

    public ProjectSearchResultAdapter(Context context, @Nullable List<VouchforProjectSearchBean.ListsBean> data) {
        super(R.layout.item_search_project_result, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(ProjectSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * BaseQuickAdapter calls this for each visible position, including holders recycled from
     * another item, so every view set here must be overwritten on each bind.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VouchforProjectSearchBean.ListsBean items) {
        TextView title = helper.getView(R.id.tv_title);
        int status = items.getStatus();
        TextView typename = helper.getView(R.id.tv_type);
        TextView data = helper.getView(R.id.tv_data);
        FrameLayout fl_search_result = helper.getView(R.id.fl_search_result);
        title.setText(StringUtils.nullToEmpty(items.getEnterpriseName()));
        data.setText(StringUtils.nullToEmpty(items.getCreatedTime()));
        // The tag is rewritten on every bind, so a tap on a recycled row delivers the item it
        // shows now, not the one it was first bound to.
        fl_search_result.setTag(items);
        // A new click listener is created on each bind, and setOnClickListener replaces the
        // previous one, so a row never holds more than one.
        fl_search_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchforProjectSearchBean.ListsBean group = (VouchforProjectSearchBean.ListsBean) v.getTag();
                listener.onItemClick(group);
            }
        });
        // Only status codes 1 to 14 and 21 to 25 have labels. Any other value clears tv_type,
        // so a recycled row does not keep the label of the item it showed before.
        switch (status) {

            // Example: status 9 picks its own label here, while 15 to 20 match no case and fall to
            // default. Codes 21 to 25 form a second block of labels after that gap.
            case 1:
                typename.setText("等待立项审核");
                break;
            case 2:
                typename.setText("尽职调查中");
                break;
            case 3:
                typename.setText("等待指派风险审查员");
                break;
            case 4:
                typename.setText("等待风控审查");
                break;
            case 5:
                typename.setText("等待创建评审会");
                break;
            case 6:
                typename.setText("等待评审会审议");
                break;
            case 7:
                typename.setText("等待评审会决议");
                break;
            case 8:
                typename.setText("等待上传担保意向书");
                break;
            case 9:
                typename.setText("出保审批中");
                break;
            case 10:
                typename.setText("保费确认中");
                break;
            case 11:
                typename.setText("放款审批中");
                break;
            case 12:
                typename.setText("保后中");
                break;
            case 13:
                typename.setText("已完成解保");
                break;
            case 14:
                typename.setText("解保中");
                break;
            case 21:
                typename.setText("立项未通过");
                break;
            case 22:
                typename.setText("风控审查未通过");
                break;
            case 23:
                typename.setText("评审会未通过");
                break;
            case 24:
                typename.setText("出保审批未通过");
                break;
            case 25:
                typename.setText("放款审批未通过");
                break;

            default:
                typename.setText("");
                break;
        }


    }

    /**
     * Callback for row taps. It receives the bean read back from the tapped frame's tag.
     */
    public interface ProjectSearchResultListener {

        void onItemClick(VouchforProjectSearchBean.ListsBean item);
    }
}

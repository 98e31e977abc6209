/*
 * Lists IndustryBean entries in a layout chosen by the caller, which must contain
 * tv_industry_name. Each bind sets the name text and makes that text view the click target, which
 * passes the tagged bean to the registered IndustryClickListener.
 */
package com.caltavio.gts.ui.adapter.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.gts.R;
import com.caltavio.gts.model.IndustryBean;

import java.util.List;

/**
 * 为担保行业列表数据
 */
public class IndustryAdapter extends BaseQuickAdapter {
    private IndustryClickListener clickListener;
    int layoutResId;
    /**
     * Holds the name view of whichever row was bound most recently, so after scrolling it refers
     * to that last row rather than to any particular item.
     */
    public TextView nameView;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        bindItem(holder, (IndustryBean) item);
    }

    /**
     * Constructor with layout id.
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        要加载的list
     */
    public IndustryAdapter(int layoutResId, @Nullable List data) {
        // The list is raw-typed, and convert casts each element to IndustryBean.
        super(layoutResId, data);
    }

    /**
     * 监听接口
     */
    public interface IndustryClickListener {
        void onItemClick(IndustryBean item);
    }

    /**
     * 设置监听
     */
    public void setOnReceiveOnClickListener(IndustryClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, IndustryBean item) {
        //获取元素
        nameView = helper.getView(R.id.tv_industry_name);
        nameView.setText(item.getName());

        // Only the name text is tagged and clickable, so taps elsewhere in the row are not
        // reported.
        nameView.setTag(item);

        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndustryBean industryBean = (IndustryBean) v.getTag();
                // Requires a listener to be set before any tap, since it is called without a null
                // check.
                clickListener.onItemClick(industryBean);
            }
        });

    }
}

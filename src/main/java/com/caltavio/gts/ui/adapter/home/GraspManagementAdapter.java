/*
 * Shows a list of plain strings, one per row, and passes the tapped string to a registered
 * listener. convert casts each item to String and calls bindItem. bindItem puts the text into the
 * name view, tags the row frame with the same string and sets a click handler that reads it back.
 * This way a recycled row reports its current text. LoadMoreModule adds the base adapter's
 * load-more support.
 */
package com.caltavio.gts.ui.adapter.home;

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

import java.util.List;

public class GraspManagementAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public GraspManagementAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_grasp_management, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, String item) {
        TextView tv_name = helper.getView(R.id.tv_name);

        FrameLayout fl_grasp_management = helper.getView(R.id.fl_grasp_management);

        tv_name.setText(StringUtils.nullToEmpty(item));

        // The tag holds the string itself, so two rows with equal text report equal values and the
        // listener cannot tell them apart.
        fl_grasp_management.setTag(item);

        fl_grasp_management.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = (String) v.getTag();
                // The listener is called directly and must be registered before rows can be
                // tapped.
                listener.onItemClick(name);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }


    private OnGraspItemClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnGraspItemClickListener {

        void onItemClick(String concernBean);
    }

    public void setOnReceiveOnClickListener(OnGraspItemClickListener listener) {
        this.listener = listener;
    }

}

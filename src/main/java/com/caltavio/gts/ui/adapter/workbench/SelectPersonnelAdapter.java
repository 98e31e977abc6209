/*
 * Renders one department's users as check rows, showing nick name, position name and a check box
 * whose state comes from each bean's check flag. The check box and the surrounding fl_parent frame
 * both store the bean as their tag. A tap on either one reports the bean, with the inverse of its
 * current flag, to the listener. The adapter never writes the flag; it only reports the requested
 * value. SelectPersonnelGroupAdapter creates one of these per department row.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;

import java.util.List;

public class SelectPersonnelAdapter extends BaseQuickAdapter<SelectPersonnelBean.UserBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    private SelectPersonnelListener listener;
    public int layoutId;

    public SelectPersonnelAdapter(Context context, int layoutResId, @Nullable List<SelectPersonnelBean.UserBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(SelectPersonnelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectPersonnelBean.UserBean items) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_position = helper.getView(R.id.tv_position);
        CheckBox cb_choice = helper.getView(R.id.cb_choice);
        FrameLayout fl_parent = helper.getView(R.id.fl_parent);
        tv_name.setText(StringUtils.nullToEmpty(items.getNickName()));
        tv_position.setText(items.getName());
        // The checked state is set from the bean on every bind, so a recycled row shows the
        // current user's flag, not the previous user's.
        cb_choice.setChecked(items.isCheck());
        cb_choice.setTag(items);
        cb_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPersonnelBean.UserBean group = (SelectPersonnelBean.UserBean) v.getTag();
                // Example: a bean whose check is false reports true, and one whose check is true
                // reports false. The value comes from the bean, not from the CheckBox, whose
                // visual state toggles on its own when clicked.
                listener.onItemCheck(group, !group.isCheck());
            }
        });
        fl_parent.setTag(items);
        // A tap anywhere on the row frame reports the same inverted flag as a tap on the box.
        fl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPersonnelBean.UserBean group = (SelectPersonnelBean.UserBean) v.getTag();
                listener.onItemCheck(group, !group.isCheck());
            }
        });
    }

    /**
     * Single callback for both tap targets; check is the value the user asked for.
     */
    public interface SelectPersonnelListener {

        void onItemCheck(SelectPersonnelBean.UserBean item, boolean check);
    }
}

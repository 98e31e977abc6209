package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.List;

/**
 * @Description: 筛选
 */

public class ScreenDetailsAdapter extends BaseQuickAdapter {

    /**
     * Filter labels shown as checkboxes.
     */
    public ScreenDetailsAdapter(Context context, @Nullable List<LabelBean> data) {
        super(R.layout.item_screen_details, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, LabelBean item) {
        CheckBox cb_name = helper.getView(R.id.cb_name);

        cb_name.setText(StringUtils.nullToEmpty(item.getName()));

        // The tag is set before setChecked. On a recycled view, the callback from the previous
        // bind is detached first so it does not fire during setChecked; the callback reads the
        // item from the tag.
        cb_name.setTag(item);
        cb_name.setOnCheckedChangeListener(null);
        //选择背景
        cb_name.setChecked(item.isCheck());
        cb_name.setBackground(ResourceUtils.getDrawable(context, item.isCheck() ? R.drawable.shape_background_42417_corner_4dp : R.drawable.shape_background_f2f2f2_corner_4dp));
        cb_name.setTextColor(ResourceUtils.getColor(context, item.isCheck() ? R.color.white : R.color.color333333));

        // Styling is applied on bind and again in this callback when the user changes the state.
        cb_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                LabelBean entity = (LabelBean) buttonView.getTag();
                entity.setCheck(isChecked);

                // Only checking notifies the listener. Unchecking just restores the grey
                // background and dark text; the new state is kept in the item for the next bind.
                if (isChecked) {
                    buttonView.setBackground(ResourceUtils.getDrawable(context, R.drawable.shape_background_42417_corner_4dp));
                    buttonView.setTextColor(ResourceUtils.getColor(context, R.color.white));

                    listener.onItemClick(entity);
                } else {
                    buttonView.setBackground(ResourceUtils.getDrawable(context, R.drawable.shape_background_f2f2f2_corner_4dp));
                    buttonView.setTextColor(ResourceUtils.getColor(context, R.color.color333333));
                }
            }
        });


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The list may only hold LabelBean items.
        bindItem(helper, (LabelBean) item);
    }


    private OnScreenLabelClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnScreenLabelClickListener {

        void onItemClick(LabelBean concernBean);
    }

    public void setOnReceiveOnClickListener(OnScreenLabelClickListener listener) {
        this.listener = listener;
    }

}

/*
 * Shows one row per UserBean, with a nickname and, for users with a positive id, a circular avatar
 * loaded through GlideImageLoader with a Glide request bound to the stored context. convert casts
 * each item and passes it to bindItem, which picks the text colour and decides whether an image is
 * requested. The row binding sets no click handling on any view.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.util.List;

/**
 * 圈子详情
 *
 */

public class CircleDetailsAdapter extends BaseQuickAdapter {

    public CircleDetailsAdapter(Context context, @Nullable List<UserBean> data) {
        super(R.layout.item_circle_details, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, UserBean item) {
        ImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);

        tv_nick_name.setText(StringUtils.nullToEmpty(item.getName()));

        // A positive id takes the first branch: dark 333333 text and an avatar request. An id of 0
        // or below, for example 0, takes the else branch: lighter 999999 text and no image
        // request.
        if (item.getUserId() > 0) {
            tv_nick_name.setTextColor(ResourceUtils.getColor(context, R.color.color333333));

            GlideImageLoader.getInstance().loadUrlCircle(Glide.with(context), iv_head_portrait,
                    item.getAvatar());
        } else {
            tv_nick_name.setTextColor(ResourceUtils.getColor(context, R.color.color999999));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (UserBean) item);
    }

    private OnCircleLabelClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnCircleLabelClickListener {

        void onItemClick(LabelBean concernBean);
    }

    public void setOnReceiveOnClickListener(OnCircleLabelClickListener listener) {
        this.listener = listener;
    }

}

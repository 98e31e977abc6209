/*
 * Shows recommended accounts, using a layout chosen by the caller. Each row is either a "more"
 * tile or an account card with an avatar, a nickname, a fans count and a follow button. convert
 * casts each item and calls bindItem. bindItem picks the tile or the card from the item type and
 * styles the follow button from the follow flag. It then stores ids and the flag in view tags, so
 * the click handlers report the current values to the listener's three callbacks. The adapter
 * never changes an item's follow state itself. The button changes only when the item is updated
 * and the row is rebound.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.RecommendFollow;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.util.List;

public class RecommendFollowAdapter extends BaseQuickAdapter {

    public RecommendFollowAdapter(Context context, int layoutResId, @Nullable List<RecommendFollow.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Keeps the same list reference that is also handed to the base adapter.
        this.data = data;
    }

    OnRecommendFollowClickListener listener;

    Context context;

    List<RecommendFollow.DataBean> data;

    /**
     * Reassigned on every bind, so it refers to the follow button of the most recently bound row,
     * not to any particular row.
     */
    TextView followButton;

    protected void bindItem(@NonNull BaseViewHolder helper, RecommendFollow.DataBean item) {
        ImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_follow_number = helper.getView(R.id.tv_follow_number);
        followButton = helper.getView(R.id.tv_follow);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        FrameLayout more = helper.getView(R.id.fl_chakan_gengduo);

        // Type 1 shows only the "more" tile. Any other type, for example 0, shows only the account
        // card.
        if (item.getType() == 1) {
            more.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else {
            more.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }

        // A follow value of 0 shows "关注" with the first drawable. Any other value, such as 1,
        // shows "已关注" with the second drawable.
        if (item.getFollow() == 0) {
            followButton.setText("关注");
            followButton.setBackground(context.getResources().getDrawable(R.drawable.shape_background_colour_ff6034_ee0a24_corners_50dp));
        } else {
            followButton.setText("已关注");
            followButton.setBackground(context.getResources().getDrawable(R.drawable.shape_background_dcdcdc_corner_50dp));
        }

        // The id and follow flag are stored under separate tag keys, and the (int) casts below
        // read them back. For an item with id 42 and follow 0, a tap calls onFollowClick(42, 0).
        followButton.setTag(R.id.tag_follow_id, item.getId());
        followButton.setTag(R.id.tag_follow_subscribe, item.getFollow());
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = (int) view.getTag(R.id.tag_follow_id);
                int follow = (int) view.getTag(R.id.tag_follow_subscribe);
                listener.onFollowClick(id, follow);
            }
        });

        tv_nickname.setText(StringUtils.nullToEmpty(item.getNickName()));

        // The fans count is formatted with %s, so a count of 12 displays as "12关注".
        tv_follow_number.setText(String.format("%s关注", item.getFansCount()));

        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(context), iv_head_portrait,
                item.getAvatar());

        // The tile and the card are both tagged with the item id, so onMoreClick and
        // onContentClick receive the id, not the bean.
        more.setTag(item.getId());
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClick((int) v.getTag());
            }
        });

        ll_content.setTag(item.getId());
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContentClick((int) v.getTag());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (RecommendFollow.DataBean) item);
    }

    public interface OnRecommendFollowClickListener {
        void onFollowClick(int id, int type);

        void onMoreClick(int id);

        void onContentClick(int id);
    }

    public void setOnClickListener(OnRecommendFollowClickListener listener) {
        this.listener = listener;
    }

}

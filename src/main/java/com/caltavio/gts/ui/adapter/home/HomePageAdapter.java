/*
 * Shows one row per SystemIndex in one of two layouts inside item_homepage: a text block (author,
 * title, date) or an image block. The item's content type decides which is visible. convert casts
 * each item and calls bindItem. bindItem toggles the blocks, fills the texts and picks the action
 * label from the show type. It then tags both blocks with the item, gives each a handler that
 * sends the tagged item to the registered listener, and finally requests the picture through
 * GlideImageLoader. The listener has to be set through setOnReceiveOnClickListener before any tap.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.view.View;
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
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter {

    public HomePageAdapter(Context context, @Nullable List<SystemIndex> data) {
        super(R.layout.item_homepage, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, SystemIndex item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_view_services = helper.getView(R.id.tv_view_services);

        LinearLayout ll_contenttype = helper.getView(R.id.ll_contenttype);
        LinearLayout idx = helper.getView(R.id.ll_image);
        ImageView iv_image = helper.getView(R.id.iv_image);

        //内容
        if (item.getContentType() == 1) {
            // Content type 1 shows the text block and hides the image block. Any other value, for
            // example 2 or 0, does the reverse, so exactly one block is visible per row.
            ll_contenttype.setVisibility(View.VISIBLE);
            idx.setVisibility(View.GONE);
        } else {
            ll_contenttype.setVisibility(View.GONE);
            idx.setVisibility(View.VISIBLE);
        }

        // With no user, the name text is cleared, so a recycled row does not keep the previous
        // author.
        if (item.getUser() != null) {
            tv_name.setText(StringUtils.nullToEmpty(item.getUser().getName()));
        } else {
            tv_name.setText("");
        }

        // Show type 1 labels the row "查看服务"; every other value, such as 0 or 2, labels it "查看需求".
        if (item.getShowType() == 1) {
            tv_view_services.setText("查看服务");
        } else {
            tv_view_services.setText("查看需求");
        }

        tv_title.setText(StringUtils.nullToEmpty(item.getTitle()));
        tv_date.setText(StringUtils.nullToEmpty(item.getUpdateTime()));

        // Both blocks carry the same item and equivalent handlers, so the listener receives the
        // same object whichever block is visible.
        ll_contenttype.setTag(item);

        ll_contenttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIndex dataBean = (SystemIndex) v.getTag();
                listener.onItemClick(dataBean);
            }
        });

        idx.setTag(item);

        idx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIndex dataBean = (SystemIndex) v.getTag();
                listener.onItemClick(dataBean);
            }
        });

        // The picture is requested whatever the content type, so it is also loaded for rows whose
        // image block is hidden.
        GlideImageLoader.getInstance().loadUrlIntoView(Glide.with(context), iv_image,
                item.getPicUrl());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (SystemIndex) item);
    }

    private OnHomePageClickListener listener;

    public interface OnHomePageClickListener {

        void onItemClick(SystemIndex homepageBean);
    }

    public void setOnReceiveOnClickListener(OnHomePageClickListener listener) {
        this.listener = listener;
    }

}

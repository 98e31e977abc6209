/*
 * Shows one row per SystemChildappApplist with a name, a description and a logo image, and passes
 * the tapped entry to a registered listener. convert casts each item and calls bindItem. bindItem
 * fills the two texts and asks GlideImageLoader to load the logo URL, using a Glide request tied
 * to the stored context. It then tags the row frame with the item and sets a click handler that
 * reads the tag back. LoadMoreModule adds the base adapter's load-more support.
 */
package com.caltavio.gts.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.SystemChildappApplist;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.util.List;

public class DoBusinessAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public DoBusinessAdapter(Context context, @Nullable List<SystemChildappApplist> data) {
        super(R.layout.item_business, data);
        this.context = context;
    }

    public Context context;

    protected void bindItem(@NonNull BaseViewHolder helper, SystemChildappApplist item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_des = helper.getView(R.id.tv_des);
        ImageView iv_logo = helper.getView(R.id.iv_logo);

        FrameLayout fl_business = helper.getView(R.id.fl_business);

        tv_name.setText(StringUtils.nullToEmpty(item.getName()));
        tv_des.setText(StringUtils.nullToEmpty(item.getDescription()));

        // The logo is requested on every bind, so a recycled row starts a load for the new item's
        // logo URL.
        GlideImageLoader.getInstance().loadUrlIntoView(Glide.with(context), iv_logo,
                item.getLogo());

        // The item is stored as the tag so the handler created below needs no captured reference
        // and always reports the entry currently bound.
        fl_business.setTag(item);

        fl_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemChildappApplist dataBean = (SystemChildappApplist) v.getTag();
                // The listener is invoked without a check, so setOnReceiveOnClickListener must
                // come before any tap.
                listener.onItemClick(dataBean);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (SystemChildappApplist) item);
    }


    private OnBusinessClickListener listener;

    /**
     * Item点击事件
     */
    public interface OnBusinessClickListener {

        void onItemClick(SystemChildappApplist concernBean);
    }

    public void setOnReceiveOnClickListener(OnBusinessClickListener listener) {
        this.listener = listener;
    }

}

/*
 * Binds SystemIndex records into item_service_provider rows for a RecyclerView, showing a name, a
 * module label, a five-star rating and a logo fetched through Glide. The library calls convert for
 * each bound position, which casts the item and hands it to bindItem. Rows are recycled, so every
 * bind writes all five star images and the tag again rather than relying on what a row showed
 * before. A tap on a row's parent layout goes to the single ServiceProviderClickListener
 * registered through setOnReceiveOnClickListener, which receives the SystemIndex stored as that
 * view's tag.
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
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.util.List;

public class ServiceProviderAdapter extends BaseQuickAdapter {
    /**
     * Used both for drawable lookups and as the Glide context, so it has to be set before the
     * first bind.
     */
    public Context context;
    /**
     * Holds only one listener; it is read when a row is clicked, not when the row is bound.
     */
    private ServiceProviderClickListener clickListener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so items arrive as Object and this cast requires the list to
        // hold only SystemIndex entries, otherwise binding fails with a ClassCastException.
        bindItem(helper, (SystemIndex) item);
    }

    /**
     * 监听接口
     */
    public interface ServiceProviderClickListener {
        void onItemClick(SystemIndex item);
    }

    /**
     * 构造类
     *
     * @param data   要加载的list
     * @param context 上下文
     */
    public ServiceProviderAdapter(Context context, @Nullable List<SystemIndex> data) {
        // Every row inflates the same layout, so it must contain all the view ids that bindItem
        // looks up.
        super(R.layout.item_service_provider, data);
        this.context = context;
    }

    /**
     * 设置监听
     */
    public void setOnReceiveOnClickListener(ServiceProviderClickListener listener) {
        // Calling this again replaces the earlier listener rather than adding a second one.
        this.clickListener = listener;
    }

    /**
     * 绑定
     */
    protected void bindItem(@NonNull BaseViewHolder helper, SystemIndex item) {
        //获取元素

        TextView tvName = helper.getView(R.id.tv_name);
        // Shows the item's big module name, not a fixed label.
        TextView tvLable = helper.getView(R.id.tv_label);

        tvName.setText(item.getName());
        tvLable.setText(item.getBigModuleName());

        ImageView ivStars1 = helper.getView(R.id.iv_stars_1);
        ImageView ivStars2 = helper.getView(R.id.iv_stars_2);
        ImageView ivStars3 = helper.getView(R.id.iv_stars_3);
        ImageView ivStars4 = helper.getView(R.id.iv_stars_4);
        ImageView ivStars5 = helper.getView(R.id.iv_stars_5);
        // Receives the logo image loaded at the end of bindItem.
        ImageView ivCompanyLogo = helper.getView(R.id.iv_company_logo);

        // The whole row container is the click target, not the individual text or image views.
        LinearLayout llParent = helper.getView(R.id.ll_parent);

        // The item is kept as the tag so the click handler reads whatever item the row currently
        // shows. Because a recycled row is rebound and re-tagged, a tap always reports the latest
        // item for that row.
        llParent.setTag(item);
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIndex user_receive = (SystemIndex) v.getTag();
                // The listener is called without a null check, so setOnReceiveOnClickListener has
                // to run before the user can tap a row.
                clickListener.onItemClick(user_receive);
            }
        });

        // Ratings 1 to 5 set n solid stars and 5 − n hollow ones, for example 3 gives three solid
        // and two hollow. Any other value, including 0, shows five hollow stars.
        switch (item.getStar()) {
            case 1:
                ivStars1.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars2.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars3.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars4.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars5.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                break;
            case 2:
                ivStars1.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars2.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars3.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars4.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars5.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                break;
            case 3:
                ivStars1.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars2.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars3.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars4.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars5.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                break;
            case 4:
                ivStars1.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars2.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars3.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars4.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars5.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                break;
            case 5:
                ivStars1.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars2.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars3.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars4.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                ivStars5.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_solid));
                break;
            default:
                ivStars1.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars2.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars3.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars4.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                ivStars5.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.icon_stars_hollow));
                break;
        }

        //加载图片
        GlideImageLoader.getInstance().loadUrlIntoView(Glide.with(context), ivCompanyLogo, item.getLogo());

    }
}

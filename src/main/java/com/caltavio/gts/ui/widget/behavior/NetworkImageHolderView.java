/*
 * Binds one BannerBean to a banner page. initView finds the image and title views, and updateUI
 * fills them, so updateUI depends on initView having run first. The activity is held only through
 * a weak reference and serves as the Glide context for the picture.
 */
package com.caltavio.gts.ui.widget.behavior;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.BannerBean;
import com.caltavio.utilslibrary.image.GlideImageLoader;
import com.caltavio.utilslibrary.image.transform.RadiusTransform;

import java.lang.ref.WeakReference;

public class NetworkImageHolderView extends Holder<BannerBean> {
    private ImageView imageView;
    private TextView titleView;
    private WeakReference<Activity> activityRef;

    public NetworkImageHolderView(View itemView, Activity activity) {
        super(itemView);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.iv_item_convenbanner);
        titleView = (TextView) itemView.findViewById(R.id.tv_finance_title);
    }

    @Override
    public void updateUI(BannerBean data) {
        // A null bean leaves both views untouched, so they keep whatever an earlier bind put
        // there.
        if (data != null) {
            if (data.getPicUrl() != null) {
                // Loading is skipped only for a null URL. An empty but non-null URL is still
                // handed to the loader, together with a RadiusTransform built from the same
                // activity.
                GlideImageLoader.getInstance().loadUrlWithOptionsOnly(Glide.with(activityRef.get()), imageView, data.getPicUrl(), new RadiusTransform(activityRef.get()));
            }

            // The title view is reset either way. An empty title sets GONE so it takes no space,
            // and a non-empty one sets VISIBLE again in case an earlier bind hid it.
            if (!StringUtils.isEmpty(data.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }
}

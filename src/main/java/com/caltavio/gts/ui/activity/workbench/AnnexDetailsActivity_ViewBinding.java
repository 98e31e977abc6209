/*
 * Binds the views of the annex details screen into fields of AnnexDetailsActivity and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view,
 * and unbind nulls every bound field and may run only once.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class AnnexDetailsActivity_ViewBinding implements Unbinder {
    private AnnexDetailsActivity target;

    @UiThread
    public AnnexDetailsActivity_ViewBinding(AnnexDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnexDetailsActivity_ViewBinding(AnnexDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or if the view has another type, and the
        // quoted field name is used in that error.
        target.mTvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'mTvAbstract'", TextView.class);
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnexDetailsActivity target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAbstract = null;
        target.mTvDownload = null;
        target.mIvPicture = null;
        target.mTvName = null;
        target.mTvTime = null;
    }
}

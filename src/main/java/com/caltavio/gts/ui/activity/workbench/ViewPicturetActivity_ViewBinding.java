/*
 * Binds ViewPicturetActivity's mIvPicture to the view with id iv_picture and clears it again on
 * unbind.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ViewPicturetActivity_ViewBinding implements Unbinder {
    private ViewPicturetActivity target;

    @UiThread
    public ViewPicturetActivity_ViewBinding(ViewPicturetActivity target) {
        // With no source view given, the activity window's decor view is searched for the image.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewPicturetActivity_ViewBinding(ViewPicturetActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPicturetActivity target = this.target;
        // A second unbind is rejected with IllegalStateException, since target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvPicture = null;
    }
}

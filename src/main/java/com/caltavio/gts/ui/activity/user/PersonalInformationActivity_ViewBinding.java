/*
 * Binds PersonalInformationActivity's six avatar, nickname and autograph views by id, and clears
 * them on unbind under ButterKnife's Unbinder contract. When built from the activity alone it
 * searches the window decor view, so the layout must already be set.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run; a second unbind then throws.
     */
    private PersonalInformationActivity target;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the stated class, so the FrameLayout rows and their inner views must keep these
        // types.
        target.mFlHeadPortrait = Utils.findRequiredViewAsType(source, R.id.fl_head_portrait, "field 'mFlHeadPortrait'", FrameLayout.class);
        target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        target.mFlNickname = Utils.findRequiredViewAsType(source, R.id.fl_nickname, "field 'mFlNickname'", FrameLayout.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mFlAutograph = Utils.findRequiredViewAsType(source, R.id.fl_autograph, "field 'mFlAutograph'", FrameLayout.class);
        target.mTvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'mTvAutograph'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field bound above, so the activity holds no view references after unbind.
        target.mFlHeadPortrait = null;
        target.mIvHeadPortrait = null;
        target.mFlNickname = null;
        target.mTvNickname = null;
        target.mFlAutograph = null;
        target.mTvAutograph = null;

    }
}

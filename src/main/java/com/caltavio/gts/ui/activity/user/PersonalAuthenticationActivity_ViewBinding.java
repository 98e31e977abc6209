/*
 * Binds PersonalAuthenticationActivity's eight view fields to their layout views by id, and nulls
 * them again on unbind, through ButterKnife's Unbinder interface. The one-argument constructor
 * uses the window decor view as the search root, so the content view must already be set. unbind
 * may run only once; a repeat throws IllegalStateException.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

/**
 * 实名认证UnBind
 */
public class PersonalAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as released.
     */
    private PersonalAuthenticationActivity target;

    @UiThread
    public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target, View source) {
        this.target = target;
        // A missing id, or a view of another class, makes the lookup throw an exception naming the
        // field. Renaming or retyping a view in the layout therefore needs a matching change here.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditText.class);
        target.mIvClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'mIvClean'", ImageView.class);
        target.mLlNotCertified = Utils.findRequiredViewAsType(source, R.id.ll_not_certified, "field 'mLlNotCertified'", LinearLayout.class);
        target.mLlCertified = Utils.findRequiredViewAsType(source, R.id.ll_certified, "field 'mLlCertified'", LinearLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mBtComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'mBtComplete'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local first, so the binding is marked cleared before its fields
        // are nulled.
        PersonalAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field is null afterwards, so the activity must not use these views once unbind has
        // run.
        target.mEtName = null;
        target.mEtIdCard = null;
        target.mIvClean = null;
        target.mLlNotCertified = null;
        target.mLlCertified = null;
        target.mTvConfirm = null;
        target.mTvState = null;
        target.mBtComplete = null;
    }
}

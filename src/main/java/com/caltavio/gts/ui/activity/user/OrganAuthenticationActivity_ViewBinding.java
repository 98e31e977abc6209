/*
 * Connects OrganAuthenticationActivity's view fields to views in its layout, and later clears
 * them, through ButterKnife's Unbinder contract. The two-argument constructor looks up thirteen
 * views by resource id under a source view and stores each one in a field of the target. unbind
 * drops the target and nulls those same thirteen fields. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set before it is built.
 */
package com.caltavio.gts.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class OrganAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the binding as cleared, and a second
     * unbind then throws.
     */
    private OrganAuthenticationActivity target;

    @UiThread
    public OrganAuthenticationActivity_ViewBinding(OrganAuthenticationActivity target) {
        // Searches the whole window from the decor view down, so every id below must exist
        // somewhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganAuthenticationActivity_ViewBinding(OrganAuthenticationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the given class. A layout change that drops or retypes one of these views therefore
        // breaks binding at once, rather than leaving a null field behind.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mIvphoneclear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'mIvphoneclear'", ImageView.class);
        target.mEtIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'mEtIdCardNumber'", EditText.class);
        target.mEtAgent = Utils.findRequiredViewAsType(source, R.id.et_agent, "field 'mEtAgent'", EditText.class);
        target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
        target.mEtBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'mEtBusiness'", EditText.class);
        target.mEtAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'mEtAgentPhone'", EditText.class);
        target.mBtPromptlyregister = Utils.findRequiredViewAsType(source, R.id.bt_promptly_register, "field 'mBtPromptlyregister'", Button.class);
        target.mBtNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'mBtNextStep'", Button.class);
        target.mCbAcceptUser = Utils.findRequiredViewAsType(source, R.id.cb_accept_user, "field 'mCbAcceptUser'", CheckBox.class);
        target.mLlAcceptUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_accept_user_agreement, "field 'mLlAcceptUserAgreement'", LinearLayout.class);
        // The field named parent is bound to the ll_login_activity container.
        target.parent = Utils.findRequiredViewAsType(source, R.id.ll_login_activity, "field 'parent'", LinearLayout.class);
        target.mTWanCheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'mTWanCheng'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the binding is marked
        // released while the view fields below can still be nulled.
        OrganAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // After unbind every bound field is null, so the activity must not touch these views
        // again.
        target.mEtName = null;
        target.mIvphoneclear = null;
        target.mEtIdCardNumber = null;
        target.mEtAgent = null;
        target.mTvIndustry = null;
        target.mEtBusiness = null;
        target.mEtAgentPhone = null;
        target.mBtPromptlyregister = null;
        target.mBtNextStep = null;
        target.mCbAcceptUser = null;
        target.mLlAcceptUserAgreement = null;
        target.parent = null;
        target.mTWanCheng = null;

    }
}

/*
 * Binds ten views of the application details layout into ApplyDetailsActivity fields and clears
 * them on unbind. Lookups run in the constructor, so every bound field is set once the binding
 * exists. unbind nulls the same ten fields, so the activity no longer holds its views.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.widget.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApplyDetailsActivity_ViewBinding implements Unbinder {
    private ApplyDetailsActivity target;

    @UiThread
    public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target, View source) {
        this.target = target;

        // The ids come from the generated R class, and each must exist in the layout the activity
        // inflates.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
        target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
        target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
        target.mTvAcceptApply = Utils.findRequiredViewAsType(source, R.id.tv_accept_apply, "field 'mTvAcceptApply'", TextView.class);
        target.mTvRefuseApply = Utils.findRequiredViewAsType(source, R.id.tv_refuse_apply, "field 'mTvRefuseApply'", TextView.class);
        target.mLlApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'mLlApply'", LinearLayout.class);
        // The indicator and pager are bound as their concrete library and widget types, so a
        // layout that declares a different class for these ids fails here.
        target.mTMagicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'mTMagicindicator'", MagicIndicator.class);
        target.mTViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mTViewpager'", WrapContentHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDetailsActivity target = this.target;
        // target is cleared before the fields, so a repeated call finds it null and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCompanyName = null;
        target.mTvCreditCode = null;
        target.mTvEnterpriseScore = null;
        target.mTvCorporatePortrait = null;
        target.mTvIntroduction = null;
        target.mTvAcceptApply = null;
        target.mTvRefuseApply = null;
        target.mLlApply = null;
        target.mTMagicindicator = null;
        target.mTViewpager = null;
    }
}

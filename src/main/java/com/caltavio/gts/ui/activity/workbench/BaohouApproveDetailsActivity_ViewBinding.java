/*
 * Connects the layout views of BaohouApproveDetailsActivity to its 25 TextView fields and later
 * releases them, for ButterKnife. The two-argument constructor looks up each id under a root view
 * and assigns the result straight into the activity's package-private fields. unbind nulls those
 * fields and forgets the activity, and a second unbind throws. Both the constructors and unbind
 * are marked @UiThread or @CallSuper, so they belong on the main thread, and any subclass override
 * of unbind must call super.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class BaohouApproveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the bindings as already cleared.
     */
    private BaohouApproveDetailsActivity target;

    @UiThread
    public BaohouApproveDetailsActivity_ViewBinding(BaohouApproveDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so every id in the activity's content
        // view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaohouApproveDetailsActivity_ViewBinding(BaohouApproveDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
        target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
        target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
        target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
        target.mTvLastInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_last_inspection_time, "field 'mTvLastInspectionTime'", TextView.class);
        target.mTvInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_time, "field 'mTvInspectionTime'", TextView.class);
        // The et_company view must be a TextView or a subclass (an EditText qualifies), or this
        // lookup throws.
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mTvCompany'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvBorrower = Utils.findRequiredViewAsType(source, R.id.tv_borrower, "field 'mTvBorrower'", TextView.class);
        target.mTvLoanTerm = Utils.findRequiredViewAsType(source, R.id.tv_loan_term, "field 'mTvLoanTerm'", TextView.class);
        target.mTvCreditLine = Utils.findRequiredViewAsType(source, R.id.tv_credit_line, "field 'mTvCreditLine'", TextView.class);
        target.mTvInsuredBalance = Utils.findRequiredViewAsType(source, R.id.tv_insured_balance, "field 'mTvInsuredBalance'", TextView.class);
        target.mTvThye = Utils.findRequiredViewAsType(source, R.id.tv_thye, "field 'mTvThye'", TextView.class);
        target.mTvRepaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_repayment_method, "field 'mTvRepaymentMethod'", TextView.class);
        target.mTvBusinessFileCheck = Utils.findRequiredViewAsType(source, R.id.tv_business_file_check, "field 'mTvBusinessFileCheck'", TextView.class);
        target.mTvManagenormalization = Utils.findRequiredViewAsType(source, R.id.tv_managenormalization, "field 'mTvManagenormalization'", TextView.class);
        target.mTvimportantInformation = Utils.findRequiredViewAsType(source, R.id.tv_important_information, "field 'mTvimportantInformation'", TextView.class);
        target.mTvRiskControlMeasures = Utils.findRequiredViewAsType(source, R.id.tv_risk_control_measures, "field 'mTvRiskControlMeasures'", TextView.class);
        target.mTvCosponsor = Utils.findRequiredViewAsType(source, R.id.tv_cosponsor, "field 'mTvCosponsor'", TextView.class);
        // The three action labels are bound here as plain TextViews; their click listeners are
        // attached by the activity's initView, not by this binding.
        target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
        target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
        target.mTvAnnex = Utils.findRequiredViewAsType(source, R.id.tv_annex, "field 'mTvAnnex'", TextView.class);
        target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before the views are cleared, so any later
        // call fails the null check instead of clearing the fields again.
        BaohouApproveDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding its views after unbind; using them
        // afterwards throws NullPointerException.
        target.mTvCompanyName = null;
        target.mTvCreditCode = null;
        target.mTvEnterpriseScore = null;
        target.mTvIntroduction = null;
        target.mTvInvestigationState = null;
        target.mTvData = null;
        target.mTvLastInspectionTime = null;
        target.mTvInspectionTime = null;
        target.mTvCompany = null;
        target.mTvAmount = null;
        target.mTvBorrower = null;
        target.mTvLoanTerm = null;
        target.mTvCreditLine = null;
        target.mTvInsuredBalance = null;
        target.mTvThye = null;
        target.mTvRepaymentMethod = null;
        target.mTvBusinessFileCheck = null;
        target.mTvManagenormalization = null;
        target.mTvimportantInformation = null;
        target.mTvRiskControlMeasures = null;
        target.mTvCosponsor = null;
        target.mTvCorporatePortrait = null;
        target.mTvSubmission = null;
        target.mTvAnnex = null;
        target.mTvConclusion = null;
    }
}

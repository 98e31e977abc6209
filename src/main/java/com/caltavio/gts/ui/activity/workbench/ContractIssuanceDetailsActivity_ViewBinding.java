/*
 * Binds the contract issuance detail screen's views into the fields of a
 * ContractIssuanceDetailsActivity, and clears them again on unbind. The one-argument constructor
 * uses the activity window's decor view as the search root and hands off to the two-argument
 * constructor. That constructor looks up each id under the root with Utils.findRequiredViewAsType,
 * which fails at once if a view is missing or has another type. unbind nulls the same fields in
 * the same order, and it may succeed only once per binding.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class ContractIssuanceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null, and that null is the sign
     * that unbinding has already run.
     */
    private ContractIssuanceDetailsActivity target;

    @UiThread
    public ContractIssuanceDetailsActivity_ViewBinding(ContractIssuanceDetailsActivity target) {
        // With no explicit root, the search covers the whole window, so every id must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractIssuanceDetailsActivity_ViewBinding(ContractIssuanceDetailsActivity target, View source) {
        // The target is stored before any lookup, so unbind can later reach the fields this
        // constructor fills.
        this.target = target;

        // Each description string is only used in the exception message when a required view is
        // missing or has the wrong type.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
        target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
        target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
        target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
        target.mLlSigningDate = Utils.findRequiredViewAsType(source, R.id.ll_signing_date, "field 'mLlSigningDate'", LinearLayout.class);
        target.mTvSigningDate = Utils.findRequiredViewAsType(source, R.id.tv_signing_date, "field 'mTvSigningDate'", TextView.class);
        target.mEtLoanBank = Utils.findRequiredViewAsType(source, R.id.et_loan_bank, "field 'mEtLoanBank'", EditText.class);
        target.mEtInsured = Utils.findRequiredViewAsType(source, R.id.et_insured, "field 'mEtInsured'", EditText.class);
        // The field name mTtGuaranteeRate is bound to the et_guarantee_rate EditText, and unbind
        // clears it under that same name.
        target.mTtGuaranteeRate = Utils.findRequiredViewAsType(source, R.id.et_guarantee_rate, "field 'mTtGuaranteeRate'", EditText.class);
        target.mEtGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.et_guarantee_amount, "field 'mEtGuaranteeAmount'", EditText.class);
        target.mEtLoanRate = Utils.findRequiredViewAsType(source, R.id.et_Loan_rate, "field 'mEtLoanRate'", EditText.class);
        target.mEtLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_loan_amount, "field 'mEtLoanAmount'", EditText.class);
        target.mEtCounterGuaranteeMeasures = Utils.findRequiredViewAsType(source, R.id.et_counter_guarantee_measures, "field 'mEtCounterGuaranteeMeasures'", EditText.class);
        target.mEtOtherSituations = Utils.findRequiredViewAsType(source, R.id.et_other_situations, "field 'mEtOtherSituations'", EditText.class);
        target.mEtOperatorsComments = Utils.findRequiredViewAsType(source, R.id.et_operators_comments, "field 'mEtOperatorsComments'", EditText.class);
        target.mEtLoanTerm = Utils.findRequiredViewAsType(source, R.id.et_loan_term, "field 'mEtLoanTerm'", EditText.class);
        target.mEtTimeLimit = Utils.findRequiredViewAsType(source, R.id.et_time_limit, "field 'mEtTimeLimit'", EditText.class);
        // The frame layout and the check box inside it are bound separately, so the activity can
        // react to the frame and also read the check box.
        target.mFlCounterGuaranteeContract = Utils.findRequiredViewAsType(source, R.id.fl_counter_guarantee_contract, "field 'mFlCounterGuaranteeContract'", FrameLayout.class);
        target.mCbCounterGuaranteeContract = Utils.findRequiredViewAsType(source, R.id.cb_counter_guarantee_contract, "field 'mCbCounterGuaranteeContract'", CheckBox.class);
        target.mFlSelectFzjl = Utils.findRequiredViewAsType(source, R.id.fl_select_fzjl, "field 'mFlSelectFzjl'", FrameLayout.class);
        target.mtVSelectFzjl = Utils.findRequiredViewAsType(source, R.id.tv_select_fzjl, "field 'mtVSelectFzjl'", TextView.class);
        target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    }

    /**
     * After this runs, the activity's view fields are null, so any activity code that runs later
     * must not touch them.
     */
    @Override
    @CallSuper
    public void unbind() {
        ContractIssuanceDetailsActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a later failure leaves this binding
        // marked as unbound.
        this.target = null;

        // Clearing every bound field lets the activity drop its references to views it no longer
        // shows.
        target.mTvCompanyName = null;
        target.mTvCreditCode = null;
        target.mTvEnterpriseScore = null;
        target.mTvIntroduction = null;
        target.mTvInvestigationState = null;
        target.mTvData = null;
        target.mLlSigningDate = null;
        target.mTvSigningDate = null;
        target.mEtLoanBank = null;
        target.mEtInsured = null;
        target.mTtGuaranteeRate = null;
        target.mEtGuaranteeAmount = null;
        target.mEtLoanRate = null;
        target.mEtLoanAmount = null;
        target.mEtCounterGuaranteeMeasures = null;
        target.mEtOtherSituations = null;
        target.mEtOperatorsComments = null;
        target.mEtLoanTerm = null;
        target.mEtTimeLimit = null;
        target.mFlCounterGuaranteeContract = null;
        target.mCbCounterGuaranteeContract = null;
        target.mFlSelectFzjl = null;
        target.mtVSelectFzjl = null;
        target.mTvSubmission = null;
    }
}

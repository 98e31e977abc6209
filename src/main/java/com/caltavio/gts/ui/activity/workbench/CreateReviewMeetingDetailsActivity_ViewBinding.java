/*
 * Binds the views of CreateReviewMeetingDetailsActivity's layout into that activity's fields and
 * clears them again, implementing ButterKnife's Unbinder. The one-argument constructor searches
 * the activity's window decor view, and the two-argument one searches any given root view. Both
 * constructors store the target so that unbind() can later null the same seventeen fields. Binding
 * must happen after the layout is set, because every lookup is required, and unbind() may be
 * called only once per instance.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

/**
 * Provides unbinding for {@link CreateReviewMeetingDetailsActivity} 
 */
public class CreateReviewMeetingDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. unbind() sets this to null, which is how a second unbind()
     * call is detected.
     */
    private CreateReviewMeetingDetailsActivity target;

    @UiThread
    public CreateReviewMeetingDetailsActivity_ViewBinding(CreateReviewMeetingDetailsActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateReviewMeetingDetailsActivity_ViewBinding(CreateReviewMeetingDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class.
        // ButterKnife throws an IllegalStateException naming the quoted field if the id is absent
        // or the view has another type, so the layout must hold all seventeen ids with matching
        // widget types.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
        target.mTvEnterpriseScore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_score, "field 'mTvEnterpriseScore'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
        target.mTvInvestigationState = Utils.findRequiredViewAsType(source, R.id.tv_investigation_state, "field 'mTvInvestigationState'", TextView.class);
        target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
        target.mTtMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'mTtMeetingTime'", TextView.class);
        target.mEtMeetingPlace = Utils.findRequiredViewAsType(source, R.id.et_meeting_place, "field 'mEtMeetingPlace'", EditText.class);
        target.mEtMattersConsidered = Utils.findRequiredViewAsType(source, R.id.et_matters_considered, "field 'mEtMattersConsidered'", EditText.class);
        target.mFlSelectParticipants = Utils.findRequiredViewAsType(source, R.id.fl_select_participants, "field 'mFlSelectParticipants'", LinearLayout.class);
        target.mFlChoiceDirector = Utils.findRequiredViewAsType(source, R.id.fl_choice_director, "field 'mFlChoiceDirector'", FrameLayout.class);
        target.mTvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
        target.mTvSelectParticipants = Utils.findRequiredViewAsType(source, R.id.tv_select_participants, "field 'mTvSelectParticipants'", TextView.class);
        target.mTvChoiceDirector = Utils.findRequiredViewAsType(source, R.id.tv_choice_director, "field 'mTvChoiceDirector'", TextView.class);
        target.mTvCorporatePortrait = Utils.findRequiredViewAsType(source, R.id.tv_corporate_portrait, "field 'mTvCorporatePortrait'", TextView.class);
        target.mEtImportantnotes = Utils.findRequiredViewAsType(source, R.id.et_importantnotes, "field 'mEtImportantnotes'", EditText.class);
        target.mLlMeetingTime = Utils.findRequiredViewAsType(source, R.id.ll_meeting_time, "field 'mLlMeetingTime'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateReviewMeetingDetailsActivity target = this.target;
        // Guards against unbinding twice: target is cleared right after this check, so any later
        // call throws here instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so none of these
        // fields may be used after unbind().
        target.mTvCompanyName = null;
        target.mTvCreditCode = null;
        target.mTvEnterpriseScore = null;
        target.mTvIntroduction = null;
        target.mTvInvestigationState = null;
        target.mTvData = null;
        target.mTtMeetingTime = null;
        target.mEtMeetingPlace = null;
        target.mEtMattersConsidered = null;
        target.mFlSelectParticipants = null;
        target.mFlChoiceDirector = null;
        target.mTvSubmission = null;
        target.mTvSelectParticipants = null;
        target.mTvChoiceDirector = null;
        target.mTvCorporatePortrait = null;
        target.mEtImportantnotes = null;
        target.mLlMeetingTime = null;
    }
}

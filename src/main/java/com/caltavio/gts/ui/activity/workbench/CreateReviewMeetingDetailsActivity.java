/*
 * Lets the user create a review meeting for a project. It loads the project's details by the
 * projectId taken from the intent extras, and collects the meeting time, place, topic, committee
 * members and director. Members and director are picked in SelectPersonnelActivity, launched for
 * result with request code 999. Before each launch, personnelType records which list was
 * requested, so onActivityResult knows which ids to replace. That field is saved in the instance
 * state because the activity may be recreated while the picker is open. Submission checks the
 * fields in a fixed order and, if all pass, sends a map to the presenter; navigateToResult then
 * opens the result screen.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.presenter.workbench.CreateReviewMeetingDetailsPresenter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreateReviewMeetingDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.ll_meeting_time)
    FrameLayout mLlMeetingTime;
    @BindView(R.id.tv_meeting_time)
    TextView mTtMeetingTime;
    @BindView(R.id.et_meeting_place)
    EditText mEtMeetingPlace;
    @BindView(R.id.et_matters_considered)
    EditText mEtMattersConsidered;
    @BindView(R.id.fl_select_participants)
    LinearLayout mFlSelectParticipants;
    @BindView(R.id.tv_select_participants)
    TextView mTvSelectParticipants;
    @BindView(R.id.fl_choice_director)
    FrameLayout mFlChoiceDirector;
    @BindView(R.id.tv_choice_director)
    TextView mTvChoiceDirector;
    @BindView(R.id.et_importantnotes)
    EditText mEtImportantnotes;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    public CreateReviewMeetingDetailsPresenter presenter;
    /**
     * Read from the intent extras; if the "projectId" extra is absent, it stays 0.
     */
    int projectId;
    private static final int REQUEST_CODE = 100;
    /**
     * creditCode is filled by showDetails and used by the portrait button. personnelType is
     * "pshzr" or "pshwy", depending on which picker was last opened.
     */
    String creditCode, personnelType;
    /**
     * Director ids, replaced whenever a non-empty director selection comes back.
     */
    List<Integer> directorIds = new ArrayList<>();
    /**
     * Kept as an ArrayList because Bundle.putIntegerArrayList requires that type when the current
     * selection is passed back to the picker.
     */
    ArrayList<Integer> participantIds = new ArrayList<>();
    int timeSelectionState = 0;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring personnelType lets a result that arrives after recreation still be routed to
        // the right list.
        if (savedInstanceState != null) {
            personnelType = savedInstanceState.getString("personnelType");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("创建评审会");
    }

    protected CreateReviewMeetingDetailsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CreateReviewMeetingDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        mTvSubmission.setOnClickListener(this);
        mFlSelectParticipants.setOnClickListener(this);
        mFlChoiceDirector.setOnClickListener(this);
        mLlMeetingTime.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadDetails(projectId);
    }

    public void showDetails(ResponsibleInvestigationDetails details) {
        // creditCode is stored as received, so the portrait button can check it later. The text
        // fields show an empty string in place of null.
        creditCode = details.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        // The score is always shown as a number through String.valueOf, unlike the text fields.
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime = details.getUpdateTime();
        mTvData.setText(updateTime);
    }

    public void navigateToResult() {
        startActivity(CreateReviewMeetingResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped before any branch runs.
        if (ClickUtils.isFastClick(this)) return;
        switch (view.getId()) {
            case R.id.tv_corporate_portrait:
                // Until showDetails has run, creditCode is null, so the portrait cannot be opened
                // and the toast appears instead.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                } else {
                    openCompanyPortrait(creditCode);
                }
                break;
            case R.id.tv_submission:
                // The time is not trimmed because it is only ever written by the time picker.
                String time = mTtMeetingTime.getText().toString();
                String address = mEtMeetingPlace.getText().toString().trim();
                String notes = mEtMattersConsidered.getText().toString().trim();
                // The checks run in order: time, place, topic, members, then director. The first
                // one that fails shows its toast, and nothing is sent.
                if (StringUtils.isEmpty(time)){
                    ToastUtils.showFailToast(this,"会议时间未填写");
                }else if (StringUtils.isEmpty(address)){
                    ToastUtils.showFailToast(this,"会议地点未填写");
                }else if (StringUtils.isEmpty(notes)){
                    ToastUtils.showFailToast(this,"会议议题未填写");
                }else if (participantIds.size() < 1) {
                    ToastUtils.showFailToast(this, "请选择评委委员");
                } else if (directorIds.size() < 1) {
                    ToastUtils.showFailToast(this, "请选择评委主任");
                } else {
                    // Members go under "pshwy" and directors under "pshzr", the same keys used for
                    // the picker types. The important notes are optional and are sent untrimmed.
                    Map<String, Object> map = new HashMap<>(6);
                    map.put("projectId", projectId);
                    map.put("meetingTime", time);
                    map.put("meetingAddress", address);
                    map.put("description", notes);
                    map.put("pshwy", participantIds);
                    map.put("pshzr", directorIds);
                    map.put("importantNotes",mEtImportantnotes.getText().toString());
                    presenter.createReviewMeeting(map);
                }
                break;
            case R.id.fl_choice_director:
                // The director picker gets no singleChoice flag and no current selection, unlike
                // the member picker.
                personnelType = "pshzr";
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "pshzr");
                bundle.putInt("projectId", projectId);
                startActivityForResult(SelectPersonnelActivity.class,999,bundle);
                break;
            case R.id.fl_select_participants:
                personnelType = "pshwy";
                Bundle bundle2 = new Bundle();
                bundle2.putInt("singleChoice", 2);
                bundle2.putString("TYPE", "pshwy");
                bundle2.putInt("projectId", projectId);
                // The current member ids are passed to the picker only when some have already been
                // chosen.
                if (participantIds.size() > 0) {
                    bundle2.putIntegerArrayList("selectedPersonnel", participantIds);
                }
                startActivityForResult(SelectPersonnelActivity.class,999,bundle2);
                break;
            case R.id.ll_meeting_time:
                showTimePicker();
                break;
        }
    }

    public void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Date nowTime = new Date(new Date().getTime());
        // Today's year, month and day are read by formatting the current time and parsing each
        // part as a number.
        int currentTimeYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy", Locale.CHINA).format(nowTime));
        int currentTimeMonth = (int) Double.parseDouble(new SimpleDateFormat("MM", Locale.CHINA).format(nowTime));
        int currentTimeDate = (int) Double.parseDouble(new SimpleDateFormat("dd", Locale.CHINA).format(nowTime));
        // Calendar months start at 0. For example, "03" parses to 3, and 3 minus 1 gives 2, which
        // is March. Only the date fields are set, so the time of day stays the current one.
        selectedDate.set(currentTimeYear, currentTimeMonth - 1, currentTimeDate);
        startDate.set(1900, 0, 1);
        TimePickerView mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted into the meeting-time text, and submission later
                // reads it from there.
                mTtMeetingTime.setText(DateUtils.getInstance().formatDateTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
        mTimePickerView.setDate(selectedDate);
        mTimePickerView.show();
    }

    public int getProjectId() {
        return projectId;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // personnelType is saved so that onActivityResult still knows which list a result belongs
        // to after the activity is recreated.
        outState.putString("personnelType", personnelType);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // no result intent when the selection screen is left without choosing
        if (requestCode == 999 && data != null) {
            // Both extras are read, but only the one that matches personnelType is used.
            List<SelectPersonnelBean.UserBean> selectPerson = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("pshzr");
            List<SelectPersonnelBean.UserBean> selectMember = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("pshwy");
            if (personnelType.equals("pshzr")) {
                // Only a non-empty selection replaces the stored ids. A missing or empty result
                // leaves the previous ids and label unchanged. Users with an id of 0 or less are
                // skipped.
                if (selectPerson != null && selectPerson.size() > 0) {
                    directorIds.clear();
                    for (int i = 0; i < selectPerson.size(); i++) {
                        if (selectPerson.get(i).getUserId() > 0) {
                            directorIds.add(selectPerson.get(i).getUserId());
                        }
                    }
                }
                if (selectPerson != null && selectPerson.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectPerson.size(); i++) {
                        String nickName = StringUtils.nullToEmpty(selectPerson.get(i).getNickName());
                        list.add(nickName);
                    }
                    // The list's toString, such as "[A, B]", has its brackets removed and its
                    // commas replaced, giving "A、 B" with the space kept.
                    String substring = list.toString().replace("[", "").replace("]", "").replace(",", "、");
                    // If every returned user was skipped, the ids are now empty and the label goes
                    // back to "请选择", so submission will stop at the director check.
                    if (directorIds.size() > 0) {
                        mTvChoiceDirector.setText(substring);
                    } else {
                        mTvChoiceDirector.setText("请选择");
                    }
                }
            }

            if (personnelType.equals("pshwy")) {
                // This branch mirrors the director branch, but for members, which are stored in
                // participantIds.
                if (selectMember != null && selectMember.size() > 0) {
                    participantIds.clear();
                    for (int i = 0; i < selectMember.size(); i++) {
                        if (selectMember.get(i).getUserId() > 0) {
                            participantIds.add(selectMember.get(i).getUserId());
                        }
                    }
                }
                if (selectMember != null && selectMember.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectMember.size(); i++) {
                        String nickName = StringUtils.nullToEmpty(selectMember.get(i).getNickName());
                        list.add(nickName);
                    }
                    String substring = list.toString().replace("[", "").replace("]", "").replace(",", "、");
                    // If no member had a positive id, the label goes back to the placeholder and
                    // submission will stop at the member check.
                    if (participantIds.size() > 0) {
                        mTvSelectParticipants.setText(substring);
                    } else {
                        mTvSelectParticipants.setText("请选择");
                    }
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_review_meeting_details;
    }

}

/*
 * Shows one project's review details and lets the user pick review committee members, then submits
 * them. onCreate reads projectId from the extras, and initData passes it to the presenter's detail
 * load. The presenter calls back showInvestigationDetails, which fills the header and then asks
 * for already-selected personnel, delivered to showParticipants. Picking members goes through
 * SelectPersonnelActivity under request code 999. onActivityResult replaces both selectedUserIds
 * and the participants list that the adapter renders. Submission sends selectedUserIds to the
 * presenter, and openResultPage then swaps this screen for the result page.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.presenter.workbench.ReviewCommitteeManagementPresenter;
import com.caltavio.gts.ui.adapter.workbench.ReviewCommitteeManagementAdapter;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评审委员管理
 */

public class ReviewCommitteeManagementActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.fl_select_participants)
    FrameLayout mFlSelectParticipants;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_annex)
    TextView mTvAnnex;
    @BindView(R.id.ll_select_view)
    LinearLayout mLlSelectView;

    private static final int REQUEST_CODE = 100;
    public ReviewCommitteeManagementPresenter presenter;

    /**
     * Stays 0 when the activity is started without extras; Bundle.getInt also returns 0 for a
     * missing key.
     */
    int projectId;
    /**
     * Set from the loaded details and checked before opening the company portrait, so it stays
     * null until showInvestigationDetails has run.
     */
    String creditCode;
    /**
     * The adapter holds this same list instance, so every change is made in place and followed by
     * notifyDataSetChanged rather than replacing the list.
     */
    List<SelectPersonnelBean.UserBean> participants = new ArrayList<>();
    /**
     * The only source of ids for submission; it is filled solely by onActivityResult, not by the
     * participants loaded in showParticipants.
     */
    ArrayList<Integer> selectedUserIds = new ArrayList<>();
    ReviewCommitteeManagementAdapter adapter;



    @Override
    protected BasePresenter createPresenter() {
        // The lazy getter assigns the presenter field, which initData and the click handlers then
        // use directly.
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_committee_management;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            // Read before init() so that projectId already holds its value when initData passes it
            // to loadDetail.
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("评审委管理");
        
    }

    protected ReviewCommitteeManagementPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReviewCommitteeManagementPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ReviewCommitteeManagementAdapter(this, participants);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        mTvSubmission.setOnClickListener(this);
        mFlSelectParticipants.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the field rather than getPresenter(), so it relies on createPresenter having
        // already assigned presenter.
        presenter.loadDetail(projectId);
    }


    public void showInvestigationDetails(ResponsibleInvestigationDetails bean){
        creditCode = bean.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(bean.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(bean.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(bean.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(bean.getDescription()));
        mTvInvestigationState.setText(getStatusText(bean.getStatus()));
        String rcDate = bean.getUpdateTime();
        mTvData.setText(rcDate);

        // Chained here so the selected-personnel request starts only after the details have
        // arrived.
        presenter.loadSelectedPersonnel(projectId);
    }



    /**
     * Flattens groups into one list and stamps each user with its group's name; groups whose user
     * list is null are skipped, e.g. group A with two users plus group B with null gives two rows,
     * both named A.
     */
    public void showParticipants(List<SelectPersonnelBean> datas){
        participants.clear();
        for(int i= 0; i < datas.size(); i++){
            if(null != datas.get(i).getUser()){
                for(int j = 0; j < datas.get(i).getUser().size(); j++){
                    // Mutates the incoming beans, so the caller's data also carries the group name
                    // afterwards.
                    datas.get(i).getUser().get(j).setName(datas.get(i).getName());
                }
                participants.addAll(datas.get(i).getUser());
            }

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 打开提交结果页面
     */
    public void openResultPage(){
        startActivity(ReviewCommitteeManagementResultActivity.class);
        finish();
    }


    @Override
    public void onClick(View view) {
        // Drops repeated taps so a double tap cannot launch the picker or submit twice.
        if(ClickUtils.isFastClick(this)){return;}

        switch (view.getId()){
            case R.id.fl_select_participants:
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "pshwy");
                bundle.putInt("projectId", projectId);

                bundle.putInt("singleChoice", 2);

                if(selectedUserIds.size() > 0){
                    // The previous choice is passed only when something is selected, so on the
                    // first pick the key is absent.
                    bundle.putIntegerArrayList("selectedPersonnel", selectedUserIds);
                }

                // 999 must match the request code checked in onActivityResult, or the picked
                // members are ignored.
                startActivityForResult(SelectPersonnelActivity.class, 999, bundle);
                break;
            case R.id.tv_submission:
                // An empty selection never reaches the presenter; only a picker result can make
                // this list non-empty.
                if(selectedUserIds.size() < 1){
                    ToastUtils.showToast(this,"请选择评委委员");
                    return;
                }

                Map<String, Object> ps = new HashMap<>(6);
                ps.put("projectId", projectId);
                ps.put("pshwy", selectedUserIds);

                presenter.submitPsw(ps);


                break;
            case R.id.tv_corporate_portrait:
                // StringUtils.isEmpty covers both cases here: details never loaded (null) and
                // details loaded without a credit code.
                if(StringUtils.isEmpty(creditCode)){
                    ToastUtils.showToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);


                break;
        }
    }
    public int getProjectId(){return projectId;}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent with request 999 is processed.
        if(requestCode == 999 && data != null){
            List<SelectPersonnelBean.UserBean> userBeans = (List<SelectPersonnelBean.UserBean>)
                    data.getSerializableExtra("pshwy");
            // A null or empty result leaves the previous selection and list untouched.
            if(userBeans != null && userBeans.size() > 0){
                selectedUserIds.clear();
                participants.clear();
                for(int i = 0; i < userBeans.size(); i++){
                    // Only positive ids are kept, e.g. returned ids 5, 0, 7 give selectedUserIds 5
                    // and 7, while participants still receives all three beans.
                    if(userBeans.get(i).getUserId() > 0){
                        selectedUserIds.add(userBeans.get(i).getUserId());
                    }
                }

                // If no returned id is positive, both lists stay cleared and the screen shows no
                // participants.
                if(selectedUserIds.size() > 0){
                    participants.addAll(userBeans);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}

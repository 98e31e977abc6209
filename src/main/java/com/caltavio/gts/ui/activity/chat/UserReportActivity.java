/*
 * Lets the user report another user, whose nickname comes from the intent extras. A radio group
 * sets the report reason to the checked button's label. The "other" choice also shows a text box,
 * and its contents then replace that reason. The submit button refuses an empty reason with a
 * toast and otherwise hands the reason to the ReportPresenter. onReportSuccess shows a success
 * toast and closes the screen.
 */
package com.caltavio.gts.ui.activity.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.chat.presenter.ReportPresenter;
import com.caltavio.gts.ui.widget.MyHandlyGridView;

public class UserReportActivity extends BaseActivity {

    @BindView(R.id.tv_user_report_name)
    TextView tvReportName;
    @BindView(R.id.iv_user_report_back)
    ImageView ivBack;
    @BindView(R.id.rg_user_report)
    RadioGroup rgUserReport;
    @BindView(R.id.rb_user_ad)
    RadioButton rbAD;
    @BindView(R.id.rb_user_pornographic)
    RadioButton rbPornographic;
    @BindView(R.id.rb_user_illegal)
    RadioButton rbIllegal;
    @BindView(R.id.rb_user_calumniation)
    RadioButton rbCalumniation;
    @BindView(R.id.rb_user_other)
    RadioButton rbOther;
    @BindView(R.id.et_user_report)
    EditText etUserReport;
    @BindView(R.id.btn_user_report)
    TextView btnUserReport;
    @BindView(R.id.gv_user_report)
    MyHandlyGridView gvUserReport;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private static final int DEFAULT_REPORT_TYPE = 1;

    private int reportType = DEFAULT_REPORT_TYPE;

    /**
     * Empty until a choice is made, which is what the submit check tests.
     */
    private String reason = "";

    public String nickName = "";

    /**
     * Created once by restartApp, which createPresenter calls.
     */
    public ReportPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    protected ReportPresenter restartApp() {
        if (presenter == null) {
            presenter = new ReportPresenter();
        }
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, nickName stays empty and the header reads just "@".
        if (bundle != null) {
            nickName = bundle.getString("nickName");
        }
        init();
    }

    @Override
    protected void initView() {
        mTvTitle.setText("投诉举报");
        mTvDescribe.setText("您将举报");
        // Example: nickName "abc" shows as "@abc".
        tvReportName.setText(String.format("@%s", nickName));
        setupListeners();
        btnUserReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reason is checked. Submitting before any radio is chosen and before any
                // text is typed hits this branch.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.showFailToast(UserReportActivity.this, "举报事项未选择");
                    return;
                }
                presenter.submitReport("", reason);
            }
        });
        etUserReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit overwrites reason with the prefix plus the whole text, so even an
                // emptied box leaves a non-empty reason. Choosing another radio afterwards
                // replaces the reason again, though the box keeps its text.
                reason = String.format("其他：%s", editable.toString());
            }
        });

    }

    public void onReportSuccess() {
        ToastUtils.showSuccessToast(this, "举报成功，感谢您的支持");
        finish();
    }

    private void setupListeners() {

        rgUserReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case copies the trimmed label of the checked button into reason. Only
                // rb_user_other shows the text box; the rest hide it.
                switch (checkedId) {
                    case R.id.rb_user_ad:
                        reportType = DEFAULT_REPORT_TYPE;
                        reason = rbAD.getText().toString().trim();
                        etUserReport.setVisibility(View.GONE);
                        break;
                    case R.id.rb_user_pornographic:
                        reportType = DEFAULT_REPORT_TYPE;
                        reason = rbPornographic.getText().toString().trim();
                        etUserReport.setVisibility(View.GONE);
                        break;
                    case R.id.rb_user_illegal:
                        reportType = DEFAULT_REPORT_TYPE;
                        reason = rbIllegal.getText().toString().trim();
                        etUserReport.setVisibility(View.GONE);
                        break;
                    case R.id.rb_user_calumniation:
                        reportType = DEFAULT_REPORT_TYPE;
                        reason = rbCalumniation.getText().toString().trim();
                        etUserReport.setVisibility(View.GONE);
                        break;
                    case R.id.rb_user_other:
                        reportType = DEFAULT_REPORT_TYPE;
                        reason = rbOther.getText().toString().trim();
                        etUserReport.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
            }
        });

        // The back icon simply closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    public void initData() {

    }
}

/*
 * Shows a project's release-application details and lets the user attach files and submit a
 * release request. onCreate reads projectId from the intent. The presenter loads the project and
 * hands it back through bindDetails. Each picked file goes from onActivityResult through
 * buildFileBean to presenter.uploadAttachment, and an uploaded attachment comes back through
 * addReport. The reports list is shared with the adapter and drives what is shown, while
 * resourceIds holds only the ids collected by addReport and is what onClick sends with the
 * description; deleting an attachment removes it from both.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.caltavio.gts.model.FileBean;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.UnprotectedDetailsPresenter;
import com.caltavio.gts.ui.adapter.workbench.BaohouAnnexAdapter;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.gts.utils.FileUtil;
import com.caltavio.gts.utils.LogUtils;
import com.caltavio.utilslibrary.ClickUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 解保明细
 */
public class UnprotectedDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult in openFilePicker; onActivityResult acts only
     * on results carrying this code.
     */
    private static final int REQUEST_CODE_PICK_FILE = 100;

    /**
     * Created lazily by restartApp; initData, onClick and onActivityResult call it directly, so it
     * must exist before they run.
     */
    public UnprotectedDetailsPresenter presenter;

    /**
     * Read from the "projectId" extra and stays 0 when the intent has no extras; it is sent both
     * to loadProjectDetail and in the submission params.
     */
    int projectId;
    /**
     * Set by bindDetails; until details arrive it is null, and the portrait button then refuses
     * with a toast.
     */
    String creditCode;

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
    @BindView(R.id.tv_submit_document)
    TextView mTvSubmitDocument;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    BaohouAnnexAdapter annexAdapter;

    int reportCount = 0;
    Uri fileUri;

    /**
     * The same list instance the adapter renders, so every add or remove here must be followed by
     * notifyDataSetChanged to refresh the screen.
     */
    List<ReportBean> reports = new ArrayList<>();
    /**
     * Ids sent as "resources" on submission; only addReport appends to it.
     */
    List<Integer> resourceIds = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Returns the lazily created presenter, so repeated calls hand back the same instance.
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unprotected_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt yields 0 when the key is absent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            projectId = extras.getInt("projectId");
        }

        init();
        setTitleHeader("解保");
    }

    protected UnprotectedDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new UnprotectedDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        annexAdapter = new BaohouAnnexAdapter(this, reports);
        // Deleting an attachment drops the bean from the shown list and its matching id from
        // resourceIds, so it is no longer submitted.
        annexAdapter.setOnReceiveOnClickListener(new BaohouAnnexAdapter.BaohouAnnexClickListener() {
            @Override
            public void onItemClick(ReportBean report) {
                reports.remove(report);
                for (int i = 0; i < resourceIds.size(); i++) {
                    if (resourceIds.get(i) == report.getResourceId()) {
                        resourceIds.remove(i);
                    }
                }
                annexAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(annexAdapter);

        // All three buttons share onClick, which dispatches on the view id.
        mTvSubmission.setOnClickListener(this);
        mTvSubmitDocument.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loads details for the id read in onCreate; the result comes back through bindDetails.
        presenter.loadProjectDetail(projectId);
    }

    /**
     * Fills the header views from the loaded details; null strings become empty text, and the
     * score is shown as its numeric value.
     */
    public void bindDetails(ResponsibleInvestigationDetails details) {
        creditCode = details.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));

        String updateTime = details.getUpdateTime();
        mTvData.setText(updateTime);

        // Appends the loaded attachments, if a release was applied for before, to the shown list;
        // their ids are not added to resourceIds.
        if (details.getJiebao() != null && details.getJiebao().getResources() != null) {
            reports.addAll(details.getJiebao().getResources());
            annexAdapter.notifyDataSetChanged();
        }
        // Only a user type of 0 sees the submit button; any other value hides it.
        if (details.getUserType() == 0) {
            mTvSubmission.setVisibility(View.VISIBLE);
        } else {
            mTvSubmission.setVisibility(View.GONE);
        }
    }

    /**
     * Finishing after starting the result page keeps the back button from returning to the
     * filled-in form.
     */
    public void startResultActivity() {
        startActivity(UnprotectedResultActivity.class);
        finish();
    }

    /**
     * Called with an uploaded attachment; a null report is ignored, otherwise the bean is shown
     * and its resource id is queued for submission.
     */
    public void addReport(ReportBean report) {
        if (report != null) {
            reports.add(report);
            annexAdapter.notifyDataSetChanged();
            resourceIds.add(report.getResourceId());
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come within the fast-click window are dropped, which keeps a double tap from
        // sending the request twice.
        if (ClickUtils.isFastClick(this)) return;
        switch (v.getId()) {
            case R.id.tv_corporate_portrait:
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_submit_document:
                openFilePicker();
                break;
            case R.id.tv_submission:
                // The trimmed description must be non-empty; whitespace-only text counts as
                // missing and stops the request with a toast.
                if (StringUtils.isEmpty(mEtDescription.getText().toString().trim())) {
                    ToastUtils.showFailToast(this, "解保理由未填写");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                // The resourceIds list itself goes into the map, not a copy.
                params.put("resources", resourceIds);
                params.put("projectId", projectId);
                params.put("description", mEtDescription.getText().toString().trim());
                presenter.submitApplication(params);
                break;
            default:
                break;
        }
    }

    public int getProjectId() {
        return projectId;
    }


    private void openFilePicker() {
        Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFileIntent.setType("*/*");
        chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(chooseFileIntent, REQUEST_CODE_PICK_FILE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on a result carrying the picker's request code and a non-null intent.
        if (requestCode == REQUEST_CODE_PICK_FILE && data != null) {
            fileUri = data.getData();
            LogUtils.log("file_path_b", data.getDataString());
            FileBean bean = buildFileBean(fileUri);
            if (bean != null) {
                // The upload gets the resolved file path and the number of attachments already
                // listed, for example 2 when two are shown.
                presenter.uploadAttachment(bean.getFilePath(), reports.size());
            } else {
                LogUtils.log("bean_Null", "!!!!!!!!!!!!!");
            }
        }
    }

    /**
     * Resolves the picked URI to a local path and fills a FileBean with its name, path, size,
     * modification time and a preview bitmap. It returns null after a toast when the path cannot
     * be resolved or the file cannot be read.
     */
    private FileBean buildFileBean(Uri uri) {
        String filePath = FileUtil.getInstance().getPathFromUri(this, uri);
        LogUtils.log("file_path", uri.getPath() + " " + filePath);
        // A null path means FileUtil could not map this URI to a file, so the format is reported
        // as unsupported.
        if (filePath == null) {
            com.caltavio.gts.utils.ToastUtils.showShortToast(this, "暂不支持此格式");
            return null;
        }
        File file = new File(filePath);
        FileInputStream is = null;
        FileBean fileBean = new FileBean();
        try {
            is = new FileInputStream(file);
            fileBean.setFile_path(filePath);
            fileBean.setName(file.getName());
            fileBean.setFilePath(filePath);
            // The byte count comes from available() on the just-opened stream.
            int size = is.available();
            // Divides bytes by 1024 twice to get megabytes: 3,145,728 bytes gives 3.0, shown below
            // as "3.00MB".
            double kbsize = (double) size / 1024 / 1024;
            fileBean.setIntSize(FileUtil.getInstance().getFileSizeKb(filePath));
            fileBean.setSize(String.format("%.2f", kbsize) + "MB");
            // The pattern puts two spaces between date and time and uses dashes inside the time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss", Locale.CHINA);
            fileBean.setTime(format.format(new Date(file.lastModified())));
            // A gray placeholder is set first and is then replaced by the branch below.
            fileBean.setBitmap(BitmapUtils.createGrayPlaceholder());

            LogUtils.log("file_data_name", file.getName());
            LogUtils.log("file_data_time", fileBean.getTime());
            LogUtils.log("file_data_path", file.getAbsolutePath());
            LogUtils.log("file_data_size", "" + is.available());

            // Image files get a downsampled bitmap of the file itself. Anything else gets the
            // bitmap of an icon resource chosen from the file name, cast to BitmapDrawable.
            if (BitmapUtils.isImageFile(file.getName())) {
                fileBean.setBitmap(BitmapUtils.loadSampledBitmap(filePath));
            } else {
                fileBean.setBitmap(((BitmapDrawable) getResources().getDrawable(BitmapUtils.getFileIconResource(fileBean.getName()))).getBitmap());
            }

            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            com.caltavio.gts.utils.ToastUtils.showShortToast(this, "文件读取失败");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            com.caltavio.gts.utils.ToastUtils.showShortToast(this, "文件读取失败");
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        return fileBean;
    }

}

/*
 * Shows one project's details and lets the user pick a file, upload it as the intent letter and
 * attach it to the project. onCreate reads projectId from the extras before init(), and initData()
 * asks the presenter for details, which come back through showDetails(). A picked file goes
 * through the system picker to onActivityResult(), which turns the Uri into a local path via
 * buildFileBean() and hands that path to the presenter. The upload result arrives in showReport(),
 * which stores resourceId and shows the file card. Submitting sends projectId and resourceId to
 * the presenter, and a resourceId of 0 means no file.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.IssuanceIntentDetailsPresenter;
import com.caltavio.gts.model.FileBean;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.gts.utils.FileUtil;
import com.caltavio.gts.utils.LogUtils;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 上传意向书：选择文件上传并提交
 **/
public class IssuanceIntentDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties the picker result seen in onActivityResult() back to
     * openFilePicker().
     */
    private static final int REQUEST_CODE_PICK_FILE = 100;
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
    @BindView(R.id.tv_see_enclosure)
    TextView mTvSeeEnclosure;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_submit_document)
    TextView mTvSubmitDocument;
    @BindView(R.id.tv_submission_time)
    TextView mTvSubmissionTime;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.iv_shanchu)
    ImageView mIvShanChu;
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.fl_resource_file)
    FrameLayout mFlResourceFile;

    public IssuanceIntentDetailsPresenter presenter;
    /**
     * Read from the extras in onCreate(); stays 0 if no extras were passed.
     */
    int projectId;
    /**
     * Filled by showDetails(). The company portrait action refuses to run while it is empty.
     */
    String creditCode;
    Uri fileUri;
    /**
     * Id of the uploaded file, where 0 means none and blocks submission. showReport() sets it, and
     * deleting the file card resets it to 0.
     */
    int resourceId = 0;

    protected IssuanceIntentDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new IssuanceIntentDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvSubmission.setOnClickListener(this);
        mTvSubmitDocument.setOnClickListener(this);
        mTvSeeEnclosure.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
        mIvShanChu.setOnClickListener(this);

        // The file card stays hidden until showReport() receives an upload result.
        mFlResourceFile.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        presenter.loadProjectDetail(projectId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_issuance_intent_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before init(), so projectId is set before any setup that init() runs.
        // Without extras it keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("上传意向书");
    }

    public void showDetails(ResponsibleInvestigationDetails data) {
        // data must be non-null. creditCode is kept for the portrait action; the text fields pass
        // through nullToEmpty, while the score is shown via String.valueOf.
        creditCode = data.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(data.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(data.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(data.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(data.getDescription()));
        mTvInvestigationState.setText(getStatusText(data.getStatus()));
        String projectTime = data.getUpdateTime();
        mTvData.setText(projectTime);

        // userType 为 0 时才显示提交按钮
        if (data.getUserType() == 0) {
            mTvSubmission.setVisibility(View.VISIBLE);
        } else {
            mTvSubmission.setVisibility(View.GONE);
        }
    }

    public void openResultPage() {
        startActivity(IssuanceIntentResultActivity.class);
        finish();
    }

    /**
     * A null report changes nothing. The submission time shown is today's date on the device in
     * yyyy-MM-dd form, not a time taken from the report.
     */
    public void showReport(ReportBean report) {
        if (report != null) {
            resourceId = report.getResourceId();
            mTvFileName.setText(report.getFileName());
            mTvSubmissionTime.setText(DateUtils.getInstance().getNowFormatted("yyyy-MM-dd"));
            // File type selects the icon: 0 image, 1 doc, 2 xls, 3 pdf, 4 ppt, 5 video, 6 txt. Any
            // other value, such as 9, gets the default icon.
            if (report.getType() == 0) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_img));
            } else if (report.getType() == 1) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_doc));
            } else if (report.getType() == 2) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_xls));
            }else if (report.getType() == 3) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_pdf));
            } else if (report.getType() == 4) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_ppt));
            } else if (report.getType() == 5) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_video));
            } else if (report.getType() == 6) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_txt));
            } else {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_default));
            }
            mFlResourceFile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges too fast are dropped before any action runs.
        if (ClickUtils.isFastClick(this))
            return;

        switch (v.getId()) {
            case R.id.tv_submit_document:
                openFilePicker();
                break;
            case R.id.tv_submission:
                // Submission needs an uploaded file. With resourceId 0, a toast is shown and
                // nothing is sent.
                if (resourceId == 0) {
                    ToastUtils.showFailToast(this, "未上传文件，不能进行下一步操作。");
                    return;
                }
                presenter.attachResource(projectId, resourceId);
                break;
            case R.id.tv_see_enclosure:
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                // The annex page gets the same project id under the key projectId.
                startActivity(ProjectAnnexActivity.class, bundle);
                break;
            case R.id.tv_corporate_portrait:
                // With no credit code from showDetails(), for example before the details arrive, a
                // toast is shown instead of opening the portrait.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.iv_shanchu:
                // Deleting only hides the card locally and resets resourceId, so submission stays
                // blocked until another upload succeeds.
                mFlResourceFile.setVisibility(View.GONE);
                resourceId = 0;
                break;
            default:
                break;
        }

    }

    public int getProjectId() {
        return projectId;
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_FILE) {
            // No data, as when the picker is closed without a choice, ends handling here.
            if (data == null)
                return;
            fileUri = data.getData();

            LogUtils.log("file_path_b", data.getDataString());
            // Only the resolved path goes to the presenter. The rest of the FileBean is built and
            // logged but not used here.
            FileBean fileBean = buildFileBean(fileUri);
            if (fileBean != null) {
                presenter.uploadReport(fileBean.getFilePath());
            } else {
                // A null bean means the path could not be resolved or the file could not be read.
                // The user sees a toast only in the unresolved-path case.
                LogUtils.log("bean_Null", "!!!!!!!!!!!!!");
            }
        }
    }

    /**
     * 根据 Uri 获取真实路径并构建 FileBean
     */
    private FileBean buildFileBean(Uri uri) {
        // Returns null, after a toast, when the Uri gives no usable path, and returns null when
        // opening or reading the file throws. Otherwise it returns a FileBean holding the name,
        // path, size, modification time and a bitmap.
        File file = null;
        String path;
        // 获取文件路径
        path = FileUtil.getInstance().getPathFromUri(this, uri);
        LogUtils.log("file_path", uri.getPath() + " " + path);
        if (path == null) {
            com.caltavio.gts.utils.ToastUtils.showShortToast(this, "暂不支持此格式");
            return null;
        }
        file = new File(path);

        FileBean fileBean = new FileBean();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            fileBean.setFile_path(path);
            fileBean.setName(file.getName());
            fileBean.setFilePath(path);
            // available() on a freshly opened stream is taken as the byte count. For example,
            // 1,572,864 bytes divided by 1024 twice gives 1.5, shown as 1.50MB.
            int fileSize = fis.available();
            double sSize = fileSize;
            sSize = sSize / 1024.0 / 1024.0;
            try {
                // The value passed to setIntSize comes separately from FileUtil's getFileSizeKb,
                // not from the byte count used for the MB text.
                fileBean.setIntSize(FileUtil.getInstance().getFileSizeKb(path));
                fileBean.setSize(String.format("%.2f", Double.valueOf(sSize)) + "MB");
                // "HH" is a 24-hour hour, so 14:05 appears as "14-05".
                fileBean.setTime(new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss", Locale.CHINA).format(new Date(file.lastModified())));
                // The gray placeholder is set first and is then overwritten by one of the two
                // branches below.
                fileBean.setBitmap(BitmapUtils.createGrayPlaceholder());
                LogUtils.log("file_data_name", file.getName());
                LogUtils.log("file_data_time", fileBean.getTime());
                LogUtils.log("file_data_path", file.getAbsolutePath());
                LogUtils.log("file_data_size", fis.available() + "");
                // 图片文件显示缩略图，其它文件按文件名后缀显示图标
                if (BitmapUtils.isImageFile(file.getName())) {
                    fileBean.setBitmap(BitmapUtils.loadSampledBitmap(path));
                } else {
                    // The drawable is cast to BitmapDrawable, so the icon resource chosen for the
                    // file name must be a bitmap image.
                    fileBean.setBitmap(((BitmapDrawable) getResources().getDrawable(BitmapUtils.getFileIconResource(fileBean.getName()))).getBitmap());
                }
                fis.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return fileBean;
    }
}

/*
 * Shows one project's due-diligence details and lets the user attach a report file and then submit
 * the project. The project id comes from the "projectId" extra and is passed to the presenter,
 * whose results come back through showDetails, showReport and jumpToResult. Picking a file takes
 * the permission request, then the system chooser, then onActivityResult and buildFileBean, and
 * the chosen path is handed to presenter.uploadReport. The fields projectId, creditCode and
 * resourceId are shared by these steps, and resourceId 0 means no report is attached, which blocks
 * submission.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.FileBean;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.ResponsibleInvestigationDetailsPresenter;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.gts.utils.FileUtil;
import com.caltavio.gts.utils.LogUtils;
import com.caltavio.gts.utils.ToastUtils;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.DateUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * 尽调调查详情
 * */
public class ResponsibleInvestigationDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The annotated view fields are assigned from the matching layout ids by
     * ResponsibleInvestigationDetailsActivity_ViewBinding and set back to null by its unbind.
     */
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
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.iv_shanchu)
    ImageView mIvShanChu;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_submission_time)
    TextView mTvSubmissionTime;
    @BindView(R.id.tv_see_enclosure)
    TextView mTvSeeEnclosure;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.fl_resource_file)
    FrameLayout mFlResourceFile;

    /**
     * Stays 0 when the activity starts without extras. Bundle.getInt also returns 0 for a missing
     * key.
     */
    int projectId;
    /**
     * Set from the loaded details. While it is null or empty, the company-portrait action only
     * shows a failure toast.
     */
    String creditCode;
    /**
     * 0 means no report is attached. showReport sets it, the delete icon resets it to 0, and the
     * submit button checks it.
     */
    int resourceId = 0;

    /**
     * Created lazily by restartApp, so createPresenter and the rest of this class share one
     * instance.
     */
    public ResponsibleInvestigationDetailsPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegating to restartApp stores the instance in the presenter field, which initData and
        // onClick later use directly.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("尽职调查");
    }


    /**
     * Builds a presenter only on the first call. Later calls return the same object.
     */
    protected ResponsibleInvestigationDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new ResponsibleInvestigationDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvSubmission.setOnClickListener(this);
        mTvSubmitDocument.setOnClickListener(this);
        mTvSeeEnclosure.setOnClickListener(this);
        mIvShanChu.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
        // The attached-file row stays hidden until showReport receives a non-null report.
        mFlResourceFile.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Loads by the id read in onCreate. When the extra is absent this is 0.
        presenter.loadDetail(projectId);
    }

    /**
     * Null name, credit code and description are shown as empty text, while updateTime is shown as
     * given. The submit button is visible only when userType is 0; any other value hides it.
     */
    public void showDetails(ResponsibleInvestigationDetails model) {
        creditCode = model.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(model.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(model.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(model.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(model.getDescription()));
        mTvInvestigationState.setText(getStatusText(model.getStatus()));
        String updateTime = model.getUpdateTime();
        mTvData.setText(updateTime);
        if (model.getUserType() == 0) {
            mTvSubmission.setVisibility(View.VISIBLE);
        } else {
            mTvSubmission.setVisibility(View.GONE);
        }
    }

    public void jumpToResult() {
        startActivity(ResponsibleInvestigationResultActivity.class);
        finish();
    }

    /**
     * A null report is ignored and the screen keeps its previous state. Otherwise the resource id
     * is stored for submission and the file row is filled and made visible.
     */
    public void showReport(ReportBean reportBean) {
        if (reportBean != null) {
            resourceId = reportBean.getResourceId();
            mTvFileName.setText(reportBean.getFileName());
            // The time shown is the device's current date as "yyyy-MM-dd", not a time carried by
            // the report.
            String data = DateUtils.getInstance().getNowFormatted("yyyy-MM-dd");
            mTvSubmissionTime.setText(data);
            // The icon follows the type code. For example, type 3 gives the pdf icon and type 6
            // gives the txt icon, while any value outside 0–6, such as 9, falls through to the
            // default icon.
            if (reportBean.getType() == 0) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_img));
            } else if (reportBean.getType() == 1) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_doc));
            } else if (reportBean.getType() == 2) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_xls));
            } else if (reportBean.getType() == 3) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_pdf));
            } else if (reportBean.getType() == 4) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_ppt));
            } else if (reportBean.getType() == 5) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_video));
            } else if (reportBean.getType() == 6) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_txt));
            } else {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_default));
            }
            mFlResourceFile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Uri of the most recently chosen file. It is overwritten on each chooser result.
     */
    Uri fileUri;


    /**
     * The request code used to open the chooser in requestFileChooser and matched in
     * onActivityResult.
     */
    public static final int fileRequestCode = 100;//文件选择标志
    @Override
    public void onClick(View v) {
        // A tap that ClickUtils reports as too quick after the previous one is ignored completely.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_submit_document:
                // From API 23 the chooser is opened from onRequestPermissionsResult, after the
                // permission dialog answers; before that it is opened at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    // onRequestPermissionsResult does not compare request code 123. Only the first
                    // grant result decides whether the chooser opens.
                    ActivityCompat.requestPermissions(ResponsibleInvestigationDetailsActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_APN_SETTINGS},
                            123);
                } else {
                    requestFileChooser();
                }
                break;
            case R.id.iv_shanchu:
                // Hides the file row and clears resourceId, so the submit button again refuses to
                // proceed until a new report is shown.
                mFlResourceFile.setVisibility(View.GONE);
                resourceId = 0;
                break;
            case R.id.tv_corporate_portrait:
                // Without a credit code from the details, the portrait screen is not opened.
                if (StringUtils.isEmpty(creditCode)) {
                    com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_submission:
                // Submission is blocked until showReport has stored a non-zero resource id.
                if (resourceId == 0) {
                    com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "未上传报告，不能进行下一步操作。");
                    return;
                }
                // The remark is trimmed first, so a remark of only spaces is sent as an empty
                // string.
                presenter.uploadProgress(projectId, resourceId, mEtRemark.getText().toString().trim());
                break;
            case R.id.tv_see_enclosure:
                // The annex screen receives the same projectId under the same key this activity
                // reads.
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                startActivity(ProjectAnnexActivity.class, bundle);
                break;
        }
    }


    public int getProjectId() {
        return projectId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked. For example, results [GRANTED, DENIED] still open the
        // chooser, while an empty array, as when the dialog is dismissed, shows the failure toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestFileChooser();
        } else {
            com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "请同意设备权限申请");
        }
    }

    private void requestFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, fileRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not compared. Any result for this request that carries a data Intent is
        // processed.
        if (requestCode == fileRequestCode && data != null) {
            fileUri = data.getData();
            LogUtils.log("file_path_b", data.getDataString());
            // buildFileBean returns null when the path cannot be resolved or the file cannot be
            // read. It has already shown its own toast in both cases.
            FileBean bean = buildFileBean(fileUri);
            if (bean != null) {
                // Only the resolved local path is passed on. The other bean fields are not used
                // here.
                presenter.uploadReport(bean.getFilePath());
            } else {
                LogUtils.log("bean_Null", "!!!!!!!!!!!!!");
            }
        }
    }

    /**
     * Resolves the Uri to a file path through FileUtil, opens the file to confirm it can be read,
     * and fills a FileBean with name, path, size, modification time and a preview bitmap. On an
     * unresolved path or a read error, it shows a toast and returns null.
     */
    private FileBean buildFileBean(Uri fileUri) {
        String path = FileUtil.getInstance().getPathFromUri(this, fileUri);
        LogUtils.log("file_path", fileUri.getPath() + " " + path);
        if (path == null) {
            ToastUtils.showShortToast(this, "暂不支持此格式");
            return null;
        }
        File file = new File(path);
        FileInputStream fis = null;
        FileBean bean = new FileBean();
        try {
            fis = new FileInputStream(file);
            bean.setFile_path(path);
            bean.setName(file.getName());
            bean.setFilePath(path);
            // available() gives the byte count, which is divided by 1048576. For example, 2621440
            // bytes becomes 2.5 and is shown as "2.50MB".
            double fileSize = fis.available();
            fileSize = fileSize / (1024 * 1024);
            bean.setIntSize(FileUtil.getInstance().getFileSizeKb(path));
            bean.setSize(String.format("%.2f", fileSize) + "MB");
            // The pattern separates date and time with two spaces and joins the time fields with
            // hyphens.
            SimpleDateFormat formattime = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss", Locale.CHINA);
            bean.setTime(formattime.format(new Date(file.lastModified())));
            // The gray placeholder is set first and then replaced by one of the two branches
            // below.
            bean.setBitmap(BitmapUtils.createGrayPlaceholder());
            LogUtils.log("file_data_name", file.getName());
            LogUtils.log("file_data_time", bean.getTime());
            LogUtils.log("file_data_path", file.getAbsolutePath());
            LogUtils.log("file_data_size", fis.available() + "");
            // Image files get a sampled bitmap of their own content. Other files get the bitmap of
            // an icon resource chosen from the file name.
            if (BitmapUtils.isImageFile(file.getName())) {
                bean.setBitmap(BitmapUtils.loadSampledBitmap(path));
            } else {
                bean.setBitmap(((BitmapDrawable) getResources().getDrawable(BitmapUtils.getFileIconResource(bean.getName()))).getBitmap());
            }
            fis.close();
            return bean;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Reached only after an exception, because the successful path returns inside the try.
        ToastUtils.showShortToast(this, "文件读取失败");
        return null;
    }
}

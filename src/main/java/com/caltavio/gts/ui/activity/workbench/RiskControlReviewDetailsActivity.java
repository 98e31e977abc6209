/*
 * Risk-control review screen for one project: it shows the project's details, lets the user attach
 * a report from the system file picker, and submits the attached report's resource id. The project
 * id comes from the "projectId" extra; initData asks the presenter for details, which are
 * displayed by showDetails. A picked file is turned into a FileBean by buildFileBean and its path
 * is passed to presenter.uploadReport, while showReport stores a report's resourceId and reveals
 * the file row. Submission requires a non-zero resourceId, and jumpToResult opens the result
 * screen and closes this one.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.RiskControlReviewDetailsPresenter;
import com.caltavio.gts.model.FileBean;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.gts.utils.FileUtil;
import com.caltavio.gts.utils.LogUtils;
import com.caltavio.gts.utils.ToastUtils;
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

public class RiskControlReviewDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_see_enclosure)
    TextView mTvSeeEnclosure;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.fl_resource_file)
    FrameLayout mFlResourceFile;
    @BindView(R.id.tv_submit_document)
    TextView mTvSubmitDocument;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_submission_time)
    TextView mTvSubmissionTime;
    @BindView(R.id.iv_shanchu)
    FrameLayout mIvShanChu;
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;

    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private final static int REQUEST_PICK_FILE = 100;

    public RiskControlReviewDetailsPresenter presenter;
    /**
     * Kept from showDetails for the corporate portrait button; stays null until details are shown.
     */
    String creditCode;

    int projectId;
    Uri fileUri;
    /**
     * Id of the attached report; 0 means none, which the submit button checks and the delete
     * button restores.
     */
    int resourceId=0;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // With no extras, projectId stays 0 and that is what loadDetails receives.
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("风控审查");
    }

    protected RiskControlReviewDetailsPresenter providePresenter() {
        if (presenter == null) {
            presenter = new RiskControlReviewDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_control_review_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true,0);
        mTvSubmission.setOnClickListener(this);
        mTvSubmitDocument.setOnClickListener(this);
        mTvSeeEnclosure.setOnClickListener(this);
        mIvShanChu.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
        // The attached-file row stays hidden until showReport receives a report.
        mFlResourceFile.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }
    @Override
    public void initData() {
        presenter.loadDetails(projectId);
    }
    public void showDetails(ResponsibleInvestigationDetails details) {
        creditCode=details.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String updateTime=details.getUpdateTime();
        mTvData.setText(updateTime);
        int userType=details.getUserType();
        // Only userType 1 gets the submit button; every other value hides it.
        if (userType==1){
            mTvSubmission.setVisibility(View.VISIBLE);        }else {
            mTvSubmission.setVisibility(View.GONE);
        }
    }

    public void jumpToResult() {
        startActivity(RiskControlReviewResultActivity.class);
        finish();
    }

    public void showReport(ReportBean bean) {
        if (bean!=null){
            resourceId=bean.getResourceId();
            mTvFileName.setText(bean.getFileName());
            // The time shown is the current date when the report is displayed, not a value read
            // from the bean.
            mTvSubmissionTime.setText(DateUtils.getInstance().getNowFormatted("yyyy-MM-dd"));
            // Type codes 0 to 6 each pick a specific icon; any other code, negative or larger,
            // falls to the default icon.
            if (bean.getType() == 0) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_img));
            } else if (bean.getType() == 1) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_doc));
            } else if (bean.getType() == 2) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_xls));
            } else if (bean.getType() == 3) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_pdf));
            } else if (bean.getType() == 4) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_ppt));
            } else if (bean.getType() == 5) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_video));
            } else if (bean.getType() == 6) {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_txt));
            } else {
                mIvFileIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_file_default));
            }
            mFlResourceFile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils treats as too fast are dropped before any branch runs.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()){
            case R.id.tv_submit_document:
                openFilePicker();
                break;
            case R.id.tv_see_enclosure:
                Bundle bundle = new Bundle();
                bundle.putInt("projectId",projectId);
                startActivity(ProjectAnnexActivity.class, bundle);
                break;
            case R.id.iv_shanchu:
                mFlResourceFile.setVisibility(View.GONE);
                // Forgetting the id as well as hiding the row blocks submission until another
                // report is shown.
                resourceId=0;
                break;
            case R.id.tv_corporate_portrait:
                // The portrait needs the credit code from showDetails; without it only a failure
                // toast appears.
                if (StringUtils.isEmpty(creditCode)){
                    com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_submission:
                // With no report attached, a toast is shown and nothing is sent.
                if (resourceId==0){
                    com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this,"未上传报告，不能进行下一步操作。");
                    return;
                }
                presenter.submitResource(projectId,resourceId);
                break;
            default:
        }
    }

    public int getProjectId() {
        return projectId;
    }

    private void openFilePicker() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choice to items that can be opened
        // as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//无类型限制
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE) {
            // Null data ends handling with no upload and no message.
            if (data == null) {
                return;
            }
            fileUri = data.getData();

            LogUtils.log("file_path_b", data.getDataString());
            // buildFileBean returns null after showing its own toast when the path cannot be
            // resolved or the file cannot be read.
            FileBean fileBean = buildFileBean(fileUri);
            if (fileBean != null) {
                // 上传所选文件
                String filePath = fileBean.getFilePath();
                presenter.uploadReport(filePath);

            } else {
                LogUtils.log("bean_Null", "!!!!!!!!!!!!!");
            }


        }


    }

    private FileBean buildFileBean(Uri uri) {
        // Resolves the content URI to a file-system path; null means the source could not be
        // mapped and is reported as an unsupported format.
        String filePath = FileUtil.getInstance().getPathFromUri(this, uri);

        LogUtils.log("file_path", uri.getPath() + " " + filePath);


        if (filePath == null) {
            ToastUtils.showToast(this, "暂不支持此格式");
            return null;
        }
        File file = new File(filePath);
        FileBean fileBean = new FileBean();
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);


            fileBean.setFile_path(filePath);
            fileBean.setName(file.getName());
            fileBean.setFilePath(filePath);
            // available() is used as the file size: 3,145,728 bytes divide by 1,048,576 to 3.0,
            // formatted below as "3.00MB".
            double temp = fis.available();
            Double b = temp / (1024 * 1024);
            // The integer size comes separately from getFileSizeKb on the path, not from the
            // stream.
            fileBean.setIntSize(FileUtil.getInstance().getFileSizeKb(filePath));
            // String.format uses the device's default locale, so the decimal separator can differ
            // between devices.
            String size = String.format("%.2f", b);
            fileBean.setSize(size + "MB");
            // HH is the 24-hour clock, so 14:05 appears as "14-05".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss", Locale.CHINA);
            String result = sdf.format(new Date(file.lastModified()));
            fileBean.setTime(result);
            // The gray placeholder is replaced below by either a thumbnail or a type icon.
            fileBean.setBitmap(BitmapUtils.createGrayPlaceholder());


            LogUtils.log("file_data_name", file.getName());
            LogUtils.log("file_data_time", fileBean.getTime());
            LogUtils.log("file_data_path", file.getAbsolutePath());
            LogUtils.log("file_data_size", fis.available() + "");

            //   根据文件名称 生成不同的文件Bitmap
            if (BitmapUtils.isImageFile(file.getName())) {

                //   获取缩略图
                fileBean.setBitmap(BitmapUtils.loadSampledBitmap(filePath));
            } else {
                //  非图片文件使用对应类型的图标
                Drawable drawable = getResources().getDrawable(BitmapUtils.getFileIconResource(fileBean.getName()));
                // The icon resource must decode to a BitmapDrawable; otherwise the cast throws
                // ClassCastException, which neither catch block handles.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                fileBean.setBitmap(bitmap);
            }


            //关闭文件
            fis.close();
            // The finally block still runs after this return and closes the stream a second time,
            // which has no further effect on a FileInputStream.
            return fileBean;
        } catch (FileNotFoundException e1) {
            // Both catch blocks fall through to the failure toast and the null return below.
            e1.printStackTrace();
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
        // Reached only when opening or reading the file failed, and the caller then logs and skips
        // the upload after the toast.
        ToastUtils.showToast(this, "文件读取失败");
        return null;
    }
}

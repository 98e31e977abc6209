/*
 * Shows one project's details and an editable inspection form, then submits the form through
 * BaohouProjectDetailsPresenter. onCreate reads the project id, the auto-create flag and any
 * preset conclusion from the intent extras. initData asks the presenter to load the details, and
 * the public showDetails fills the labels and fields from a ResponsibleInvestigationDetails. Dates
 * and loan terms chosen in pickers, the picked conclusion and the attachments are kept in fields,
 * so submit reads those fields rather than the text views. On submit the required values are
 * checked and copied into submitParams, and the presenter is called only after the user confirms a
 * dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.BaohouProjectDetailsPresenter;
import com.caltavio.gts.model.FileBean;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.adapter.workbench.BaohouAnnexAdapter;
import com.caltavio.gts.ui.widget.popup.ConclusionPopupWindow;
import com.caltavio.gts.ui.widget.dialog.CommonTwoButtonFragmentDialog;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.gts.utils.FileUtil;
import com.caltavio.gts.utils.LogUtils;
import com.caltavio.gts.utils.ToastUtils;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A single onClick handles every clickable view, set up in initView, and routes by view id.
 */
public class BaohouProjectDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the int that initData passes to the presenter together with the project id.
     */
    public static final String AUTOMATIC_CREATION_EXTRA = "Automatic_creation";
    /**
     * Same value as the literal that onCreate uses to read the preset conclusion.
     */
    public static final String INSPECTION_CONCLUSION_EXTRA = "inspection_conclusion";
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.fl_conclusion)
  FrameLayout mFlConclusion;
  @BindView(R.id.et_thye)
  EditText mEtThye;
  @BindView(R.id.et_insured_balance)
  EditText mEtInsuredBalance;
  @BindView(R.id.et_credit_line)
  EditText mEtCreditLine;
  /**
   * A TextView rather than an EditText; tapping it opens a start-date picker and then an end-date
   * picker, which fill loanStartTime and loanEndTime.
   */
  @BindView(R.id.et_loan_term)
  TextView mEtLoanTerm;
  @BindView(R.id.et_borrower)
  EditText mEtBorrower;
  @BindView(R.id.et_amount)
  EditText mEtAmount;
  @BindView(R.id.et_managenormalization)
  EditText mEtManagenormalization;
  @BindView(R.id.et_business_file_check)
  EditText mEtBusinessFileCheck;
  @BindView(R.id.et_repayment_method)
  EditText mEtRepaymentMethod;
  @BindView(R.id.et_company)
  EditText mEtCompany;
  @BindView(R.id.et_important_information)
  EditText mEtImportantInformation;
  @BindView(R.id.et_risk_control_measures)
  EditText mEtRiskControlMeasures;
  @BindView(R.id.et_cosponsor)
  EditText mEtCosponsor;
  @BindView(R.id.tv_company_name)
  TextView mTvCompanyName;
  @BindView(R.id.tv_credit_code)
  TextView mTvCreditCode;
  @BindView(R.id.tv_enterprise_score)
  TextView mTvEnterpriseScore;
  @BindView(R.id.tv_corporate_portrait)
  TextView mTvCorporatePortrait;
  @BindView(R.id.tv_investigation_state)
  TextView mTvInvestigationState;
  @BindView(R.id.tv_data)
  TextView mTvData;
  @BindView(R.id.tv_submission)
  TextView mTvSubmission;
  @BindView(R.id.tv_conclusion)
  TextView mTvConclusion;
  @BindView(R.id.tv_upload)
  TextView mTvUpload;
  @BindView(R.id.tv_introduction)
  TextView mTvIntroduction;
  @BindView(R.id.tv_inspection_time)
  TextView mTvInspectionTime;
  @BindView(R.id.tv_last_inspection_time)
  TextView mTvLastInspectionTime;
  @BindView(R.id.tv_check_history)
  TextView mTvCheckHistory;
  @BindView(R.id.tv_jiebao)
  TextView mTvJiebao;
  /**
   * Created lazily by restartApp, so createPresenter and later calls share one instance.
   */
  public BaohouProjectDetailsPresenter presenter;

  /**
   * checkHistoryCount comes from the details' baohou block; when it is above zero, submit requires
   * a last check date.
   */
  int projectId,automaticCreation,checkHistoryCount;
  /**
   * These strings hold the chosen dates separately from the labels that show them, and submit
   * validates and sends these fields.
   */
  String conclusion,lastCheckTime,nowCheckTime,loanStartTime,loanEndTime,creditCode;
  List<String> conclusionOptions = new ArrayList<>();
  /**
   * Kept in step with reportList: addReport and showDetails add ids as attachments are added, and
   * the delete callback removes them; the list is sent as "resources".
   */
  List<Integer>resourceIds=new ArrayList<>();
  List<ReportBean> reportList = new ArrayList<>();
  BaohouAnnexAdapter annexAdapter;

  Uri selectedFileUri;

  /**
   * One map reused by every submit attempt; each attempt overwrites the same keys, and the confirm
   * dialog sends it as it stands.
   */
  Map<String,Object> submitParams=new HashMap<>();

  @Override
  protected BasePresenter createPresenter() {
    return restartApp();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without extras, projectId and automaticCreation stay 0 and conclusion stays null.
    Bundle bundle = getIntent().getExtras();
    if(bundle!=null){
      projectId = bundle.getInt("projectId");
      automaticCreation = bundle.getInt(AUTOMATIC_CREATION_EXTRA);
      // A preset conclusion is shown by showDetails and used on submit unless the user picks
      // another.
      conclusion=bundle.getString("inspection_conclusion");
    }
    init();
    setTitleHeader("提交检查表");
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_baohou_project_details;
  }
  /**
   * Returns the existing presenter, or creates one on the first call.
   */
  protected BaohouProjectDetailsPresenter restartApp() {
    if (presenter == null) {
      presenter = new BaohouProjectDetailsPresenter();
    }
    return presenter;
  }

  @Override protected void initView() {
    setImmersionBarTextDark(headerViewLayout, true, 0);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    annexAdapter = new BaohouAnnexAdapter(this,
            reportList);
    // Deleting an attachment removes the bean from the visible list and its id from resourceIds,
    // then redraws the list.
    annexAdapter.setOnReceiveOnClickListener(new BaohouAnnexAdapter.BaohouAnnexClickListener() {
      @Override
      public void onItemClick(ReportBean bean) {
        reportList.remove(bean);
        for (int i = 0; i < resourceIds.size(); i++) {
          if (resourceIds.get(i) == bean.getResourceId()) {
            // With an int argument this is List.remove(int index), so it removes by position
            // rather than by value.
            resourceIds.remove(i);
          }
        }
        annexAdapter.notifyDataSetChanged();
      }
    });
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(annexAdapter);
    // The listeners all point at this activity, so the fast-click guard in onClick covers every
    // button.
    mTvSubmission.setOnClickListener(this);
    mTvLastInspectionTime.setOnClickListener(this);
    mTvInspectionTime.setOnClickListener(this);
    mEtLoanTerm.setOnClickListener(this);
    mTvCheckHistory.setOnClickListener(this);
    mFlConclusion.setOnClickListener(this);
    mTvUpload.setOnClickListener(this);
    mTvJiebao.setOnClickListener(this);
    mTvCorporatePortrait.setOnClickListener(this);
  }

  @Override public void initData() {
    // Loads the project's details; showDetails is the public method that fills the form from such
    // details.
    presenter.loadProjectDetailAutoCreate(projectId,automaticCreation);
  }

  /**
   * Fills the header labels on every call. It fills the form fields only when both the baohou
   * block and its data are present; otherwise the form keeps its current values.
   */
  public void showDetails(ResponsibleInvestigationDetails projectDetails){
    creditCode=projectDetails.getCreditCode();
    // The release button is shown only when the flag is 1; any other value hides it.
    if(projectDetails.getJieBaoBtnShow()==1){
      mTvJiebao.setVisibility(View.VISIBLE);
    }else{
      mTvJiebao.setVisibility(View.GONE);
    }
    mTvCompanyName.setText(StringUtils.nullToEmpty(projectDetails.getEnterpriseName()));
    mTvCreditCode.setText(StringUtils.nullToEmpty(projectDetails.getCreditCode()));
    mTvEnterpriseScore.setText(String.valueOf(projectDetails.getPercentileScore()));
    mTvIntroduction.setText(StringUtils.nullToEmpty(projectDetails.getDescription()));
    mTvInvestigationState.setText(getStatusText(projectDetails.getStatus()));
    String updateTime = projectDetails.getUpdateTime();
    mTvData.setText(updateTime);
    // Only userType 0 sees the submit button; for any other type the form cannot be submitted from
    // this screen.
    if(projectDetails.getUserType()==0){
      mTvSubmission.setVisibility(View.VISIBLE);
    }else{
      mTvSubmission.setVisibility(View.GONE);
    }
    if(projectDetails.getBaohou()!=null){
      ResponsibleInvestigationDetails.BaohouBean baohou = projectDetails.getBaohou();
      ResponsibleInvestigationDetails.DataBean bean = baohou.getData();
      // Read even when the data block is null, so the last-date rule can still apply at submit.
      checkHistoryCount=baohou.getHave();
      if(bean!=null){
        mTvLastInspectionTime.setText(StringUtils.nullToEmpty(bean.getLastCheckTime()));
        this.lastCheckTime =StringUtils.nullToEmpty(bean.getLastCheckTime());
        mTvInspectionTime.setText(StringUtils.nullToEmpty(bean.getNowCheckTime()));
        this.nowCheckTime =StringUtils.nullToEmpty(bean.getNowCheckTime());
        mEtCompany.setText(StringUtils.nullToEmpty(bean.getEnterpriseName()));
        mEtAmount.setText(StringUtils.nullToEmpty(String.valueOf(bean.getAmount())));
        mEtBorrower.setText(StringUtils.nullToEmpty(bean.getBorrower()));
        // The label shows "start——end"; when both dates are missing only the separator is shown.
        mEtLoanTerm.setText(String.format("%s——%s",StringUtils.nullToEmpty(bean.getStartTime()),StringUtils.nullToEmpty(bean.getEndTime())));
        loanStartTime=StringUtils.nullToEmpty(bean.getStartTime());
        loanEndTime=StringUtils.nullToEmpty(bean.getEndTime());
        mEtCreditLine.setText(StringUtils.nullToEmpty(String.valueOf(bean.getCreditLimit())));
        mEtInsuredBalance.setText(StringUtils.nullToEmpty(String.valueOf(bean.getWarrantAmount())));
        mEtThye.setText(StringUtils.nullToEmpty(String.valueOf(bean.getOtherBankAmount())));
        mEtCosponsor.setText(StringUtils.nullToEmpty(bean.getCosponsor()));
        mEtRepaymentMethod.setText(StringUtils.nullToEmpty(bean.getRepaymentMethod()));
        mEtBusinessFileCheck.setText(StringUtils.nullToEmpty(bean.getCheckDescription()));
        mEtManagenormalization.setText(StringUtils.nullToEmpty(bean.getManageNormalization()));
        mEtImportantInformation.setText(StringUtils.nullToEmpty(bean.getInterview()));
        mEtRiskControlMeasures.setText(StringUtils.nullToEmpty(bean.getRiskMeasure()));
        // Shows the conclusion from the extras, not a value from the loaded data.
        mTvConclusion.setText(StringUtils.nullToEmpty(conclusion));
        // Expects getResources() to be non-null. Each id is appended to resourceIds before
        // reportList is replaced with the same resources.
        for(int i=0;i<bean.getResources().size();i++){
          resourceIds.add(bean.getResources().get(i).getResourceId());
        }
        reportList.clear();
        reportList.addAll(bean.getResources());
        annexAdapter.notifyDataSetChanged();
      }
    }
  }
  /**
   * Finishes this activity after opening the result page, so Back does not return to the submitted
   * form.
   */
  public void openBaohouResultPage(){
    startActivity(BaohouProjectResultActivity.class);
    finish();
  }

  public void openJieBaoResultPage(){
    startActivity(ProjectJieBaoResultActivity.class);
    finish();
  }

  @Override public void onClick(View v) {
    // Drops repeated taps, as judged by ClickUtils.
    if (ClickUtils.isFastClick(this)) return;
    switch (v.getId()) {
      case R.id.tv_last_inspection_time:
        // Picker type 0 sets the last check date, 1 the current one, and 2 the loan start, which
        // then opens type 3 for the loan end.
        showDatePicker(0,"上次检查日期");
        break;
      case R.id.tv_inspection_time:
        showDatePicker(1,"本次检查日期");
        break;
      case R.id.et_loan_term:
        showDatePicker(2,"开始日期");
        break;
      case R.id.tv_upload:
        // From API 23 the file picker opens from onRequestPermissionsResult once the permission
        // is granted; before that it is opened at once.
        if (Build.VERSION.SDK_INT >= 23) {
          // Request code 123; onRequestPermissionsResult does not check the code and looks only at
          // the first result, the write-storage permission.
          ActivityCompat.requestPermissions(this, new String[] {
                  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_APN_SETTINGS
          }, 123);
        } else {
          openFilePicker();
        }
        break;
      case R.id.tv_check_history:
        // The history screen gets only the project id.
        Bundle bundle = new Bundle();
        bundle.putInt("projectId",projectId);
        startActivity(BaohouCheckDetailsActivity.class,bundle);
        break;
      case R.id.fl_conclusion:
        showConclusionPicker();
        break;
      case R.id.tv_jiebao:
        // Type 2 makes the confirm button open the release details screen instead of submitting.
        showConfirmDialog("确定", "取消", "确定要解保？",2);
        break;
      case R.id.tv_corporate_portrait:
        // creditCode is set only by showDetails, so this toast appears until the details have
        // loaded.
        if(StringUtils.isEmpty(creditCode)){
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "企业信息不完整");
          return;
        }
        openCompanyPortrait(creditCode);
        break;
      case R.id.tv_submission:
        // The last check date is required only when earlier checks exist; with a count of 0 it may
        // be left empty.
        if (StringUtils.isEmpty(lastCheckTime)&&checkHistoryCount>0) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "上次检查时间未填写。");
          return;
        }
        if (StringUtils.isEmpty(nowCheckTime)) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "本次检查时间未填写。");
            return;
        }
        if (StringUtils.isEmpty(mEtCompany.getText().toString().trim())) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "所在单位未填写。");
            return;

        }
        if (StringUtils.isEmpty(mEtAmount.getText().toString().trim())) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "贷款金额未填写。");
            return;

        }
        if (StringUtils.isEmpty(mEtBorrower.getText().toString().trim())) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "借款人未填写。");
          return;
        }
        // Start and end are checked separately but show the same message.
        if (StringUtils.isEmpty(loanStartTime)) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "借款期限未填写错误。");
            return;
        }
        if (StringUtils.isEmpty(loanEndTime)) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "借款期限未填写错误。");
            return;
        }
        if (StringUtils.isEmpty(mEtCreditLine.getText().toString().trim())) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "授信额度未填写");
            return;
        }
        if (StringUtils.isEmpty(mEtInsuredBalance.getText().toString().trim())) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "在保余额未填写");
            return;
        }
        if (StringUtils.isEmpty(mEtThye.getText().toString().trim())) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "他行贷款余额");
            return;
        }
        // Falls back to the label text when no conclusion came from the extras or the picker.
        if (StringUtils.isEmpty(conclusion)) {
          conclusion = mTvConclusion.getText().toString().trim();
        }
        if (StringUtils.isEmpty(conclusion)) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "未选择保后结论");
            return;
        }
        // Runs after the empty checks. For example, "12.5" parses to 12.5f, while "1,000" throws,
        // so the toast shows and the method returns before anything is written to submitParams.
        Float amount;
        Float creditLimit;
        Float warrantAmount;
        Float otherBankAmount;
        try {
          amount = Float.valueOf(mEtAmount.getText().toString().trim());
          creditLimit = Float.valueOf(mEtCreditLine.getText().toString().trim());
          warrantAmount = Float.valueOf(mEtInsuredBalance.getText().toString().trim());
          otherBankAmount = Float.valueOf(mEtThye.getText().toString().trim());
        } catch (NumberFormatException e) {
          com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "金额格式不正确。");
          return;
        }
        // The keys are overwritten on every valid attempt. "resources" stores the resourceIds list
        // object itself, so later changes to that list show in the map.
        submitParams.put("projectId",projectId);
        submitParams.put("lastCheckTime",lastCheckTime);
        submitParams.put("nowCheckTime",nowCheckTime);
        submitParams.put("enterpriseName", mEtCompany.getText().toString().trim());
        submitParams.put("amount", amount);
        submitParams.put("borrower", mEtBorrower.getText().toString().trim());
        submitParams.put("startTime",loanStartTime);
        submitParams.put("endTime", loanEndTime);
        submitParams.put("creditLimit", creditLimit);
        submitParams.put("warrantAmount", warrantAmount);
        submitParams.put("otherBankAmount", otherBankAmount);
        submitParams.put("repaymentMethod", StringUtils.nullToEmpty(mEtRepaymentMethod.getText().toString().trim()));
        submitParams.put("checkDescription", StringUtils.nullToEmpty(mEtBusinessFileCheck.getText().toString().trim()));
        submitParams.put("manageNormalization", StringUtils.nullToEmpty(mEtManagenormalization.getText().toString().trim()));
        submitParams.put("interview", StringUtils.nullToEmpty(mEtImportantInformation.getText().toString().trim()));
        submitParams.put("riskMeasure", StringUtils.nullToEmpty(mEtRiskControlMeasures.getText().toString().trim()));
        submitParams.put("cosponsor", StringUtils.nullToEmpty(mEtCosponsor.getText().toString().trim()));
        submitParams.put("conclusion", conclusion);
        submitParams.put("resources",resourceIds);
        // Type 1 makes the confirm button call createBaohouProject with submitParams.
        showConfirmDialog("提交", "取消", "是否提交表单？",1);
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only grantResults[0] is checked; the other requested permissions do not affect whether the
    // picker opens.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      openFilePicker();
    } else {
      com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(this, "请同意设备权限申请");
    }
  }

  private void openFilePicker() {
    // An openable content request for any MIME type; the result comes back to onActivityResult
    // with request code 100.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("*/*"); // Any file type
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    startActivityForResult(intent, 100);
  }

  /**
   * Exposes the id the activity was opened with, or 0 if no extras were given.
   */
  public int getProjectId() {
    return projectId;
  }

  /**
   * Adds the id and the bean together so resourceIds and reportList stay aligned; a null bean
   * changes nothing.
   */
  public void addReport(ReportBean reportBean) {
    if (reportBean != null) {
      resourceIds.add(reportBean.getResourceId());
      reportList.add(reportBean);
      annexAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is not checked; a cancelled pick usually returns null data, which skips this
    // branch.
    if (requestCode == 100 && data != null) {
      selectedFileUri = data.getData();
      LogUtils.debug("file_path_b",data.getDataString());
      FileBean filebean = buildFileBean(selectedFileUri);
      if(filebean!=null){
        // The second argument is one more than the current attachment count; for example, with 2
        // attachments it passes 3.
        presenter.uploadReport(filebean.getFilePath(), reportList.size()+1);
      }else{
        LogUtils.debug("bean_Null","!!!!!!!!!!!!!");
      }
    }
  }
  /**
   * Resolves the Uri to a file path and builds the attachment's display data. It returns null
   * after a toast when the path cannot be resolved or reading fails.
   */
  private FileBean buildFileBean(Uri uri) {
    String path = FileUtil.getInstance().getPathFromUri(this, uri);
    LogUtils.debug("file_path",uri.getPath()+" "+path);
    if (path == null) {
      ToastUtils.showToast(this, "暂不支持此格式");
      return null;
    }
    File file = new File(path);
    FileInputStream fin = null;
    FileBean fileBean = new FileBean();
    try {
      fin = new FileInputStream(file);
      fileBean.setFile_path(path);
      fileBean.setName(file.getName());
      fileBean.setFilePath(path);
      // Uses available() on a freshly opened stream as the byte count, divided by 1024*1024; for
      // example, 3145728 bytes gives "3.00MB".
      double temdata = (double) fin.available() / (1024 * 1024);
      fileBean.setIntSize(FileUtil.getInstance().getFileSizeKb(path));
      fileBean.setSize(String.format("%.2f", temdata) + "MB");
      SimpleDateFormat format =
              new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss", Locale.CHINA);
      fileBean.setTime(format.format(new Date(file.lastModified())));
      // A gray placeholder is set first and replaced below by the image or the type icon.
      fileBean.setBitmap(BitmapUtils.createGrayPlaceholder());

      LogUtils.debug("file_data_name",file.getName());
      LogUtils.debug("file_data_time",fileBean.getTime());
      LogUtils.debug("file_data_path",file.getAbsolutePath());
      LogUtils.debug("file_data_size",""+fin.available());

      // Image files get a sampled bitmap. Other files get the icon for their name, which must be a
      // BitmapDrawable or the cast throws.
      if (BitmapUtils.isImageFile(file.getName())) {
        fileBean.setBitmap(BitmapUtils.loadSampledBitmap(path));
      } else {
        BitmapDrawable drawable =
                (BitmapDrawable) getResources().getDrawable(BitmapUtils.getFileIconResource(fileBean.getName()));
        fileBean.setBitmap(drawable.getBitmap());
      }
      // Closed here and again in finally; closing a FileInputStream a second time has no effect.
      fin.close();
      return fileBean;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fin != null) {
        try {
          fin.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // Reached only after one of the catch blocks ran.
    ToastUtils.showToast(this, "文件读取失败");
    return null;
  }

  /**
   * Opens a year/month/day picker titled titleStr; type decides which field and label the chosen
   * date updates.
   */
  public void showDatePicker(final int type, String titleStr) {
    //获取系统日期
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Date nowDate = new Date(new Date().getTime());
    // Presets the picker to today by formatting and reparsing the year, month and day. The month
    // is reduced by 1 because Calendar months start at 0, so "03" becomes 2 for March.
    selectedDate.set(
            (int) Double.parseDouble(new SimpleDateFormat("yyyy", Locale.CHINA).format(nowDate)),
            (int) Double.parseDouble(new SimpleDateFormat("MM", Locale.CHINA).format(nowDate))-1,
            (int) Double.parseDouble(new SimpleDateFormat("dd", Locale.CHINA).format(nowDate)));
    startDate.set(1900, 0, 1);
    //时间选择器
    TimePickerView pvTime =
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override public void onTimeSelect(Date date, View v) {
                    //选中事件回调
                    if (type == 0) {
                        mTvLastInspectionTime.setText(DateUtils.getInstance().formatDay(date));
                        lastCheckTime=DateUtils.getInstance().formatDay(date);
                    }
                    else if (type == 1) {
                        mTvInspectionTime.setText(DateUtils.getInstance().formatDay(date));
                        nowCheckTime=DateUtils.getInstance().formatDay(date);
                    }
                    else if(type == 2){
                      // Shows only the start date, then opens a second picker for the end date. If
                      // that picker is dismissed, loanEndTime keeps its earlier value.
                      loanStartTime=DateUtils.getInstance().formatDay(date);
                        mEtLoanTerm.setText(String.format("%s",loanStartTime));
                        showDatePicker(3,"结束日期");
                    }
                    else if(type == 3){
                      loanEndTime=DateUtils.getInstance().formatDay(date);
                        // Once the end date is chosen, the label shows both dates again as
                        // "start——end".
                        mEtLoanTerm.setText(String.format("%s——%s",loanStartTime,loanEndTime));
                    }
                }
            })
            .setType(new boolean[] { true, true, true, false, false, false })
            .build();
    pvTime.setDate(selectedDate);
    pvTime.setTitleText(titleStr);
    pvTime.show();
  }

  /**
   * Shows a two-button reminder dialog. Button index 0 only dismisses it, and any other index
   * dismisses it and proceeds: type 1 submits the form, and any other type opens the release
   * details screen.
   */
  public void showConfirmDialog(String btRightText, String btLeftText, String tvContentText,int type) {
    CommonTwoButtonFragmentDialog confirmDeleteDialogFragment = new CommonTwoButtonFragmentDialog();
    confirmDeleteDialogFragment.setOnCommonButtonClickListener(
            new CommonTwoButtonFragmentDialog.OnCommonButtonClickListener() {
              @Override public void onButtonClick(int index, String buttonTitle,
                                                  CommonTwoButtonFragmentDialog dialog) {
                if(type == 1) {
                    if (index == 0) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        // Sends the params exactly as the last valid submit attempt built them.
                        presenter.createBaohouProject(submitParams);
                    }
                }
                else {
                    if (index == 0) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                      Bundle bundle = new Bundle();
                      bundle.putInt("projectId", projectId);
                      startActivity(UnprotectedDetailsActivity.class, bundle);
                    }
                }
              }
            });
    // Keys the dialog reads for its title, message and button labels.
    Bundle bundle = new Bundle();
    bundle.putString("tvTitleText", "提醒");
    bundle.putString("tvContentText", tvContentText);
    bundle.putString("btLeftText", btLeftText);
    bundle.putString("btRightText", btRightText);
    confirmDeleteDialogFragment.setLeftTextColorRes(R.color.color323233);
    confirmDeleteDialogFragment.setRightTextColorRes(R.color.red_EE0A24);
    confirmDeleteDialogFragment.setArguments(bundle);
    confirmDeleteDialogFragment.show(getSupportFragmentManager(), "dialog");
  }

  public void showConclusionPicker() {
    // Clears the list before re-adding, so repeated opens keep exactly the five options.
    if(conclusionOptions.size() > 0){
      conclusionOptions.clear();
    }
    conclusionOptions.add("正常");
    conclusionOptions.add("关注");
    conclusionOptions.add("可疑");
    conclusionOptions.add("不良");
    conclusionOptions.add("损失");
    ConclusionPopupWindow window = new ConclusionPopupWindow(this,"保后结论",conclusionOptions);
    window.setOnLogisticsClickItemListener(new ConclusionPopupWindow.OnLogisticsClickItemListener() {
      @Override
      public void onConfirm(String str) {
        // The picked option replaces any conclusion that came from the extras.
        conclusion=str;
        mTvConclusion.setText(conclusion);
      }
    });
    window.showPowuWindow();
  }
}

/*
 * Holds the details for one investigation record as plain mutable data. It carries scalar status,
 * identity and meeting fields, two int button flags, and five nested parts: a baohou check whose
 * body sits in DataBean, a jiebao part, a progress list, a makeLoans part with its ContractBean
 * list, and a cog part. Nothing here computes, validates or converts; each setter stores its
 * argument and each getter returns that same value or reference. An instance is filled field by
 * field and then read in any order. Unset object fields stay null, while unset primitive int and
 * float fields read as 0.
 */
package com.caltavio.gts.model.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder that does not implement Serializable itself, while most of its nested classes
 * do. This works because static nested classes hold no hidden reference to an enclosing instance,
 * so each can be serialized without this class.
 */
public class ResponsibleInvestigationDetails {
    /**
     * Boxed Integer, so an unset status stays null and unboxing it throws NullPointerException.
     * Comparing two Integers with == compares references outside the cached range of -128 to 127,
     * so two boxed 200 values can be unequal by ==.
     */
    private Integer                 status;
    private Integer                 projectId;
    /**
     * applyId and projectId are separate identifiers, and nothing in this class ties one to the
     * other.
     */
    private Integer                 applyId;
    private Integer                 userType;
    private String                  definitionKey;
    /**
     * The three vote counts are kept as text, not numbers. Adding them up needs parsing, and a
     * null or empty string has to be handled by the caller.
     */
    private String                  agreeCount;
    private String                  reconsiderCount;//复议
    private String                  refuseCount;
    private String                  description;     //状态描述
    private String                  meetingAddress;  //会议地点
    /**
     * Meeting time, like every time field in this file, is an unparsed String with no format
     * enforced, so sorting by it compares characters, not instants.
     */
    private String                  meetingTime;     //通知时间
    private String                  mettingDesc;     //备注
    private String                  enterpriseName;
    private String                  creditCode;
    private String                  suggestion;
    /**
     * No range check is made here; any Integer, including negatives or null, is stored as given.
     */
    private Integer                 percentileScore;
    /**
     * Primitive int, so an object whose setter was never called reads 0, which cannot be told
     * apart from an explicit 0. The same holds for jieBaoBtnShow.
     */
    private int                     btnShow;
    /**
     * Kept apart from btnShow; nothing here clears or checks the title when the flag is 0.
     */
    private String                  btnTitle;
    private int                     jieBaoBtnShow;
    /**
     * Nested parts are null until set. Walking from baohou to its data needs a null check at both
     * levels, because getBaohou().getData() throws NullPointerException when baohou is unset.
     */
    private BaohouBean              baohou;          //保后检查
    private JieBaoBean              jiebao;//解保
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getProgress, and changes made through the getter reach the caller's list.
     */
    private List<ProgressBean>      progress;        //进度
    private MakeLoans               makeLoans;       //可发放贷款
    private CogBean                 cog;             //待签订合同
    private String                  importantNotes;  //重要提醒
    /**
     * Not refreshed by any other setter; it changes only through setUpdateTime.
     */
    private String                  updateTime;
    
    public String getImportantNotes() {
        return importantNotes;
    }

    public void setImportantNotes(String importantNotes) {
        this.importantNotes = importantNotes;
    }

    public Integer getApplyId() {
        return applyId;
    }

    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
    }

    public JieBaoBean getJiebao() {
        return jiebao;
    }

    public void setJiebao(JieBaoBean jiebao) {
        this.jiebao = jiebao;
    }

    public int getJieBaoBtnShow() {
        return jieBaoBtnShow;
    }

    public void setJieBaoBtnShow(int jieBaoBtnShow) {
        this.jieBaoBtnShow = jieBaoBtnShow;
    }

    public int getBtnShow() {
        return btnShow;
    }

    public void setBtnShow(int btnShow) {
        this.btnShow = btnShow;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }

    public BaohouBean getBaohou() {
        return baohou;
    }

    public void setBaohou(BaohouBean baohou) {
        this.baohou = baohou;
    }

    public MakeLoans getMakeLoans() {
        return makeLoans;
    }

    public void setMakeLoans(MakeLoans makeLoans) {
        this.makeLoans = makeLoans;
    }

    public CogBean getCog() {
        return cog;
    }

    public void setCog(CogBean cog) {
        this.cog = cog;
    }

    public String getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getReconsiderCount() {
        return reconsiderCount;
    }

    public void setReconsiderCount(String reconsiderCount) {
        this.reconsiderCount = reconsiderCount;
    }

    public String getRefuseCount() {
        return refuseCount;
    }

    public void setRefuseCount(String refuseCount) {
        this.refuseCount = refuseCount;
    }

    public String getMettingDesc() {
        return mettingDesc;
    }

    public void setMettingDesc(String mettingDesc) {
        this.mettingDesc = mettingDesc;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public void setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public Integer getPercentileScore() {
        return percentileScore;
    }

    public void setPercentileScore(Integer percentileScore) {
        this.percentileScore = percentileScore;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefinitionKey() {
        return definitionKey;
    }

    public void setDefinitionKey(String definitionKey) {
        this.definitionKey = definitionKey;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Serializable with no declared serialVersionUID, so the runtime derives the identifier from
     * the class shape. Adding, removing or retyping a field changes that identifier and stops
     * older serialized forms from being read back. The same applies to every Serializable class
     * below.
     */
    public static class JieBaoBean implements Serializable {
        private Integer                 jieBaoId;
        private String                  description;//备注说明
        /**
         * Stored by reference, like every list field in this file, so the bean and its caller
         * share one list.
         */
        private List<ReportBean>        resources;

        public Integer getJieBaoId() {
            return jieBaoId;
        }

        public void setJieBaoId(Integer jieBaoId) {
            this.jieBaoId = jieBaoId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<ReportBean> getResources() {
            return resources;
        }

        public void setResources(List<ReportBean> resources) {
            this.resources = resources;
        }
    }

    /**
     * Body of a baohou check, reached within this file only through BaohouBean.data. projectId,
     * status and enterpriseName repeat fields of the outer class, and lastCheckTime repeats one on
     * BaohouBean. Nothing copies values between the repeated fields, so each must be set
     * separately.
     */
    public static class DataBean implements Serializable {
        private Integer                         projectId;
        private Integer                         status;
        /**
         * Boxed, so it is null until set, unlike the float amount fields below.
         */
        private Integer                         baoHouId;
        private String                          lastCheckTime;
        private String                          nowCheckTime;
        private String                          enterpriseName;
        /**
         * These four amounts are primitive float, so an unset one reads 0.0. A float holds about
         * seven significant digits, so setting 12345678.9 stores 12345679.0.
         */
        private float                           amount;//实贷金额
        private String                          borrower;//借款人名称
        private float                           creditLimit;//综合授信
        private float                           warrantAmount;//担保额度
        private float                           otherBankAmount;//他行单年度授信
        private String                          repaymentMethod;//还款方式
        private String                          checkDescription;//检查意见
        private String                          manageNormalization;//主要经营规范
        /**
         * Free text; whatever string is set is kept unchanged, with no mapping to a yes or no
         * value.
         */
        private String                          interview;//有无对客户进行交叉詢问
        private String                          riskMeasure;//是否需要提示风险及应对措施
        private String                          cosponsor;//待会办的保证人
        /**
         * Nothing checks that startTime comes before endTime; both are unparsed strings.
         */
        private String                          startTime;//计划检查开始时间
        private String                          endTime;//计划检查结束时间
        private String                          conclusion;//检查结论
        private List<ReportBean>                resources;
        /**
         * The element type is nested in CheckHistoryBean. The list is shared with the caller, not
         * copied.
         */
        private List<CheckHistoryBean.AuditBean> audit;
        
        public String getConclusion() {
            return conclusion;
        }

        public void setConclusion(String conclusion) {
            this.conclusion = conclusion;
        }


        public List<ReportBean> getResources() {
            return resources;
        }

        public void setResources(List<ReportBean> resources) {
            this.resources = resources;
        }

        public Integer getProjectId() {
            return projectId;
        }

        public void setProjectId(Integer projectId) {
            this.projectId = projectId;
        }

        public String getLastCheckTime() {
            return lastCheckTime;
        }

        public void setLastCheckTime(String lastCheckTime) {
            this.lastCheckTime = lastCheckTime;
        }

        public String getNowCheckTime() {
            return nowCheckTime;
        }

        public void setNowCheckTime(String nowCheckTime) {
            this.nowCheckTime = nowCheckTime;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getBorrower() {
            return borrower;
        }

        public void setBorrower(String borrower) {
            this.borrower = borrower;
        }

        public float getCreditLimit() {
            return creditLimit;
        }

        public void setCreditLimit(float creditLimit) {
            this.creditLimit = creditLimit;
        }

        public float getWarrantAmount() {
            return warrantAmount;
        }

        public void setWarrantAmount(float warrantAmount) {
            this.warrantAmount = warrantAmount;
        }

        public float getOtherBankAmount() {
            return otherBankAmount;
        }

        public void setOtherBankAmount(float otherBankAmount) {
            this.otherBankAmount = otherBankAmount;
        }

        public String getRepaymentMethod() {
            return repaymentMethod;
        }

        public void setRepaymentMethod(String repaymentMethod) {
            this.repaymentMethod = repaymentMethod;
        }

        public String getCheckDescription() {
            return checkDescription;
        }

        public void setCheckDescription(String checkDescription) {
            this.checkDescription = checkDescription;
        }

        public String getManageNormalization() {
            return manageNormalization;
        }

        public void setManageNormalization(String manageNormalization) {
            this.manageNormalization = manageNormalization;
        }

        public String getInterview() {
            return interview;
        }

        public void setInterview(String interview) {
            this.interview = interview;
        }

        public String getRiskMeasure() {
            return riskMeasure;
        }

        public void setRiskMeasure(String riskMeasure) {
            this.riskMeasure = riskMeasure;
        }

        public String getCosponsor() {
            return cosponsor;
        }

        public void setCosponsor(String cosponsor) {
            this.cosponsor = cosponsor;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Integer getBaoHouId() {
            return baoHouId;
        }

        public void setBaoHouId(Integer baoHouId) {
            this.baoHouId = baoHouId;
        }

        public List<CheckHistoryBean.AuditBean> getAudit() {
            return audit;
        }

        public void setAudit(List<CheckHistoryBean.AuditBean> audit) {
            this.audit = audit;
        }
    }

    /**
     * One entry of the outer progress list. Unlike the other nested classes it does not implement
     * Serializable.
     */
    public static class ProgressBean {
        private Integer historyId;
        /**
         * operateType and colourType are stored exactly as given; this class attaches no meaning
         * or allowed range to their values.
         */
        private Integer operateType;
        private Integer colourType;
        private String  title;
        private String  updateTime;
        /**
         * Kept as plain text with no check that it forms a well-formed address.
         */
        private String  url;

        public Integer getHistoryId() {
            return historyId;
        }

        public void setHistoryId(Integer historyId) {
            this.historyId = historyId;
        }

        public Integer getOperateType() {
            return operateType;
        }

        public void setOperateType(Integer operateType) {
            this.operateType = operateType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getColourType() {
            return colourType;
        }

        public void setColourType(Integer colourType) {
            this.colourType = colourType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * have and data are set independently. Nothing keeps them consistent, so have can be set while
     * data is null, or the reverse.
     */
    public static class BaohouBean implements Serializable {
        private Integer     have;
        /**
         * Separate from DataBean.lastCheckTime; setting one leaves the other unchanged.
         */
        private String      lastCheckTime;
        /**
         * Holds the DataBean by reference, so edits made through getData change this bean's
         * content.
         */
        private DataBean    data;

        public String getLastCheckTime() {
            return lastCheckTime;
        }

        public void setLastCheckTime(String lastCheckTime) {
            this.lastCheckTime = lastCheckTime;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public Integer getHave() {
            return have;
        }

        public void setHave(Integer have) {
            this.have = have;
        }
    }

    /**
     * Element of the MakeLoans contract list. count and signedContract are independent Integers,
     * and nothing keeps signedContract at or below count.
     */
    public static class ContractBean implements Serializable {
        private String      orderNumber;
        private String      contractName;
        private String      serialNumber;
        private Integer     count;
        /**
         * CogBean has a field with the same name; the two are not linked.
         */
        private  Integer signedContract;//签订合同数

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getSignedContract() {
            return signedContract;
        }

        public void setSignedContract(Integer signedContract) {
            this.signedContract = signedContract;
        }
    }

    /**
     * serialNumber, suggestion and counterGuarantee share names with CogBean fields, and
     * suggestion also shares a name with an outer field. Each is its own value, so setting one
     * does not fill the others.
     */
    public static class MakeLoans implements Serializable {
        private String          serialNumber;
        private String          suggestion;
        private String          counterGuarantee;
        private String          projectName;
        /**
         * Null until set; callers iterating it must check for null first, since an unset list is
         * not treated as empty.
         */
        private List<ContractBean> contract;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public String getCounterGuarantee() {
            return counterGuarantee;
        }

        public void setCounterGuarantee(String counterGuarantee) {
            this.counterGuarantee = counterGuarantee;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public List<ContractBean> getContract() {
            return contract;
        }

        public void setContract(List<ContractBean> contract) {
            this.contract = contract;
        }
    }

    /**
     * Rates are boxed Double and amounts boxed Integer, so null means unset for each. Integer
     * amounts carry no fractional part, unlike the float amounts in DataBean, and an amount above
     * 2147483647 cannot be held.
     */
    public static class CogBean implements Serializable {
        private String      serialNumber;
        private String      suggestion;
        private String      counterGuarantee;
        private String      contractRegistry;
        private String      bankName;
        private String      warrantUserName;
        /**
         * Unparsed text; no date format is checked on set.
         */
        private String      contractDate;
        private Integer     signedContract;
        private Double      warrantRate;
        private Integer     warrantAmount;
        private Double      loanRate;
        private Integer     loanAmount;
        /**
         * The two time limits are bare Integers with no unit fixed by this class, and nothing
         * relates one to the other.
         */
        private Integer loanTimeLimit;
        private Integer warrantTimeLimit;

        public Integer getWarrantTimeLimit() {
            return warrantTimeLimit;
        }

        public void setWarrantTimeLimit(Integer warrantTimeLimit) {
            this.warrantTimeLimit = warrantTimeLimit;
        }

        public Integer getLoanTimeLimit() {
            return loanTimeLimit;
        }

        public void setLoanTimeLimit(Integer loanTimeLimit) {
            this.loanTimeLimit = loanTimeLimit;
        }

        public String getContractDate() {
            return contractDate;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getWarrantUserName() {
            return warrantUserName;
        }

        public void setWarrantUserName(String warrantUserName) {
            this.warrantUserName = warrantUserName;
        }

        public Double getWarrantRate() {
            return warrantRate;
        }

        public void setWarrantRate(Double warrantRate) {
            this.warrantRate = warrantRate;
        }

        public Integer getWarrantAmount() {
            return warrantAmount;
        }

        public void setWarrantAmount(Integer warrantAmount) {
            this.warrantAmount = warrantAmount;
        }

        public Double getLoanRate() {
            return loanRate;
        }

        public void setLoanRate(Double loanRate) {
            this.loanRate = loanRate;
        }

        public Integer getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(Integer loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getCounterGuarantee() {
            return counterGuarantee;
        }

        public void setCounterGuarantee(String counterGuarantee) {
            this.counterGuarantee = counterGuarantee;
        }

        public String getContractRegistry() {
            return contractRegistry;
        }

        public void setContractRegistry(String contractRegistry) {
            this.contractRegistry = contractRegistry;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public Integer getSignedContract() {
            return signedContract;
        }

        public void setSignedContract(Integer signedContract) {
            this.signedContract = signedContract;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}

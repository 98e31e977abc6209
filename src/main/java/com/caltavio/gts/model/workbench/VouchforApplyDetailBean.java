/*
 * Gathers what is shown for one enterprise's application into five parts: basic enterprise data,
 * the LiXiangBean block, a list of holders, a list of members and a list of reports, each modelled
 * by a nested static class. Every field, top-level or nested, is read and written only through a
 * plain getter and setter, so nothing is validated, defaulted or converted, and list fields hand
 * back the same reference that was stored. The report list uses the nested ReportBean, not the
 * package's top-level ReportBean, because inside this class the member type shadows the one with
 * the same simple name.
 */
package com.caltavio.gts.model.workbench;

import java.util.List;

/**
 * 企业申请详情
 */
public class VouchforApplyDetailBean {

    /**
     * Single objects, not lists: a detail with no base info or LiXiangBean block has null here, so
     * callers reading nested values must check for null first.
     */
    private BaseInfoBean baseInfo;
    private LiXiangBean liXiang;
    /**
     * Three independent lists; nothing links a holder to a member entry even when both describe
     * the same person, and each list is null rather than empty until set.
     */
    private List<HolderInfoBean> holderInfo;
    private List<MemberInfoBean> memberInfo;
    /**
     * Resolves to VouchforApplyDetailBean.ReportBean, which has only name, type and showType;
     * passing a list of the top-level ReportBean to setReport does not compile.
     */
    private List<ReportBean> report;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public LiXiangBean getLiXiang() {
        return liXiang;
    }

    public void setLiXiang(LiXiangBean liXiang) {
        this.liXiang = liXiang;
    }

    public List<HolderInfoBean> getHolderInfo() {
        return holderInfo;
    }

    public void setHolderInfo(List<HolderInfoBean> holderInfo) {
        this.holderInfo = holderInfo;
    }

    public List<MemberInfoBean> getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(List<MemberInfoBean> memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<ReportBean> getReport() {
        return report;
    }

    public void setReport(List<ReportBean> report) {
        this.report = report;
    }

    /**
     * 企业基本信息
     */
    public static class BaseInfoBean {

        /**
         * Primitive int, so an unset id reads 0; every other base value is a String and stays null
         * until set.
         */
        private int enterpriseId;
        private String enterpriseName;
        private String creditCode;
        /**
         * Scores and capital amounts are held as text, so arithmetic or sorting on them needs
         * parsing first; compared as strings, "85.5" sorts after "100" because '8' is greater than
         * '1'.
         */
        private String percentileScore;
        private String description;
        private String regLocation;
        private String businessLocation;
        /**
         * regCapital and actualCapital are separate Strings with no relation enforced here; one
         * may be set while the other stays null.
         */
        private String regCapital;
        private String actualCapital;
        private String industry;
        private String businessScope;
        /**
         * requirement, description and measure share names with LiXiangBean, but the two classes
         * store them independently, so setting one never updates the other.
         */
        private String requirement;
        private String legalPersonName;
        private String repayment;
        private String measure;
        /**
         * Holds only the text of the license URL; nothing in this class fetches or checks it.
         */
        private String businessLicenseUrl;

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getPercentileScore() {
            return percentileScore;
        }

        public void setPercentileScore(String percentileScore) {
            this.percentileScore = percentileScore;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRegLocation() {
            return regLocation;
        }

        public void setRegLocation(String regLocation) {
            this.regLocation = regLocation;
        }

        public String getBusinessLocation() {
            return businessLocation;
        }

        public void setBusinessLocation(String businessLocation) {
            this.businessLocation = businessLocation;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public String getActualCapital() {
            return actualCapital;
        }

        public void setActualCapital(String actualCapital) {
            this.actualCapital = actualCapital;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getRepayment() {
            return repayment;
        }

        public void setRepayment(String repayment) {
            this.repayment = repayment;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public void setBusinessLicenseUrl(String businessLicenseUrl) {
            this.businessLicenseUrl = businessLicenseUrl;
        }
    }

    /**
     * 立项信息
     */
    public static class LiXiangBean {

        /**
         * amount, rate and timeLimit are Strings like the rest, so their units and format are
         * whatever the setter was given; a rate of "5.5" and one of "5.5%" are both stored as-is.
         */
        private String amount;
        private String description;
        private String measure;
        private String rate;
        private String requirement;
        /**
         * suggestion has no counterpart in BaseInfoBean, so it can only be read from this block.
         */
        private String suggestion;
        private String timeLimit;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }
    }

    /**
     * 股东
     */
    public static class HolderInfoBean {

        /**
         * type is a primitive int with no named constants in this class, so its meaning rests on
         * the values the caller sets; an unset type reads 0.
         */
        private int type;
        private String name;
        /**
         * The share is kept as text; summing holders' shares, such as "60" and "40" into 100,
         * needs each parsed to a number first and fails on a null entry.
         */
        private String capitalPercent;
        private String phoneNumber;
        /**
         * Holders and members both carry idCardNo, phoneNumber and the two card image URLs, but as
         * separate classes with no shared parent, so code handling either must be written for
         * each.
         */
        private String idCardNo;
        private String idCardFrontUrl;
        private String idCardBackUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCapitalPercent() {
            return capitalPercent;
        }

        public void setCapitalPercent(String capitalPercent) {
            this.capitalPercent = capitalPercent;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }
    }

    /**
     * 人员
     */
    public static class MemberInfoBean {

        /**
         * Same rule as HolderInfoBean.type: a primitive int that reads 0 when unset.
         */
        private int type;
        private String name;
        private String idCardNo;
        private String phoneNumber;
        private String idCardFrontUrl;
        private String idCardBackUrl;
        /**
         * hkMainUrl, hkOwnUrl, mariagePhotoUrl and actualControllerAsssetUrl are independent
         * Strings; each stays null until its own setter runs, whatever the others hold.
         */
        private String hkMainUrl;
        private String hkOwnUrl;
        private String mariagePhotoUrl;
        private String actualControllerAsssetUrl;
        /**
         * The setter replaces any earlier path, and nothing here clears it when the URL values
         * change, so a path set for one URL stays after those URLs are replaced.
         */
        private String filePath; //本地下载路径

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public String getHkMainUrl() {
            return hkMainUrl;
        }

        public void setHkMainUrl(String hkMainUrl) {
            this.hkMainUrl = hkMainUrl;
        }

        public String getHkOwnUrl() {
            return hkOwnUrl;
        }

        public void setHkOwnUrl(String hkOwnUrl) {
            this.hkOwnUrl = hkOwnUrl;
        }

        public String getMariagePhotoUrl() {
            return mariagePhotoUrl;
        }

        public void setMariagePhotoUrl(String mariagePhotoUrl) {
            this.mariagePhotoUrl = mariagePhotoUrl;
        }

        public String getActualControllerAsssetUrl() {
            return actualControllerAsssetUrl;
        }

        public void setActualControllerAsssetUrl(String actualControllerAsssetUrl) {
            this.actualControllerAsssetUrl = actualControllerAsssetUrl;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * 报告
     */
    public static class ReportBean {

        /**
         * This nested ReportBean keeps only name, type and showType; it has no URL or ids, so a
         * file cannot be located from it alone.
         */
        private String name;
        private int type;
        /**
         * type and showType are two separate primitive ints, both 0 when unset; nothing here ties
         * one value to the other.
         */
        private int showType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }
}

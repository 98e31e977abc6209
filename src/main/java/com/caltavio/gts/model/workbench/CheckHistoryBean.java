/*
 * Models a paged post-loan check history: page and pageCount give the current position and lists
 * holds that page's records. Each ListsBean gathers one check's dates, enterprise and borrower,
 * loan amounts, written findings, attached resources and audit opinions. Every field is a plain
 * mutable property. Only AuditBean is Serializable; the outer class and ListsBean are not, so
 * serializing either one whole, for an Intent or Bundle, would fail.
 */
package com.caltavio.gts.model.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * 保后检查历史, 每页一条检查记录
 */
public class CheckHistoryBean {

    /**
     * Read together with pageCount: page 3 with pageCount 3 is the last page.
     */
    private int page;
    private int pageCount;
    private List<ListsBean> lists;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * 一条检查记录
     */
    public static class ListsBean {

        /**
         * Previous and current check dates stay as text; nothing here parses or orders them.
         */
        private String lastCheckTime;
        private String nowCheckTime;
        private String enterpriseName;
        /**
         * Money is held as float, which keeps only about seven significant digits: 16777217 cannot
         * be stored and becomes 16777216, so large amounts may lose units.
         */
        private float amount;
        private String borrower;
        private String startTime;
        private String endTime;
        /**
         * The same float precision limit as amount applies here and to the two amounts below.
         */
        private float creditLimit;
        private float warrantAmount;
        private float otherBankAmount;
        private String repaymentMethod;
        private String checkDescription;
        private String manageNormalization;
        private String interview;
        private String riskMeasure;
        private String cosponsor;
        /**
         * Null until set or filled; check before iterating.
         */
        private List<ReportBean> resources;
        /**
         * Each entry pairs a role with its result text; order is whatever the source gives.
         */
        private List<AuditBean> audit;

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

        public List<ReportBean> getResources() {
            return resources;
        }

        public void setResources(List<ReportBean> resources) {
            this.resources = resources;
        }

        public List<AuditBean> getAudit() {
            return audit;
        }

        public void setAudit(List<AuditBean> audit) {
            this.audit = audit;
        }
    }

    /**
     * 审核意见
     */
    public static class AuditBean implements Serializable {

        /**
         * Serializable, unlike the record that holds it, so audit entries can travel one by one
         * through an Intent or Bundle.
         */
        private String roleKey;
        private String resultDesc;

        public String getRoleKey() {
            return roleKey;
        }

        public void setRoleKey(String roleKey) {
            this.roleKey = roleKey;
        }

        public String getResultDesc() {
            return resultDesc;
        }

        public void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }
    }
}

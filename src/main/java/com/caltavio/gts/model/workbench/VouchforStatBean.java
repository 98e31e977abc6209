/*
 * Holds business statistics: a total amount, a list of weekly amounts, the current week's amount
 * and count, and a list of per-department amounts and counts, each part modelled by a nested class
 * with plain getters and setters. No totals are computed here, so totalAmount is never checked
 * against the weeks or departments.
 */
package com.caltavio.gts.model.workbench;

import java.util.List;

/**
 * 业务统计
 */
public class VouchforStatBean {

    private String totalAmount;
    private List<WeeksBean> weeks;
    private CurWeekBean curWeek;
    private List<DeptBean> dept;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<WeeksBean> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<WeeksBean> weeks) {
        this.weeks = weeks;
    }

    public CurWeekBean getCurWeek() {
        return curWeek;
    }

    public void setCurWeek(CurWeekBean curWeek) {
        this.curWeek = curWeek;
    }

    public List<DeptBean> getDept() {
        return dept;
    }

    public void setDept(List<DeptBean> dept) {
        this.dept = dept;
    }

    /**
     * 一周的金额
     */
    public static class WeeksBean {

        private String name;
        /**
         * The only amount held as a number, and it is boxed, so a week with no amount is null;
         * summing weeks, such as 1.5 and 2.0 into 3.5, must skip or default nulls before unboxing.
         */
        private Double amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }
    }

    /**
     * 本周
     */
    public static class CurWeekBean {

        /**
         * The current week's amount and count, like each department's below, are Strings, unlike
         * WeeksBean.amount, so combining them with weekly amounts needs parsing first.
         */
        private String amount;
        private String count;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * 部门
     */
    public static class DeptBean {

        private String name;
        private String amount;
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}

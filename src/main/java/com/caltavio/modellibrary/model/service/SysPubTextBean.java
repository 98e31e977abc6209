/*
 * Holds display strings for amounts, coupons, points, membership and similar labels, plus one icon
 * reference, with a getter and setter per field and no logic. Values come back exactly as stored
 * and are null when never set, so callers supply their own fallback text.
 */
package com.caltavio.modellibrary.model.service;

public class SysPubTextBean {
    /**
     * The three personal_text_ fields cover the same topics as text_now_money, text_coupon and
     * text_brokerage below but are separate fields; setting one member of a pair leaves the other
     * unchanged.
     */
    private String personal_text_money;//余额   Account, "Account"
    private String personal_text_coupon;//优惠券    Coupon, "Coupon"
    private String personal_text_brokerage;//推广佣金   Invite, "Invite"

    private String text_brokerage; //佣金
    private String text_now_money; //余额
    private String text_integral; //赠送积分
    private String text_pv;// pv
    /**
     * Stored as a string like the text fields even though it refers to an icon; nothing here
     * distinguishes an image reference from plain text.
     */
    private String text_money_icon;//金币图标
    /**
     * Only the label is held here; the sales figure itself is not part of this class.
     */
    private String text_monthly_sales;//个人主页会员本月销售额
    private String text_vip;//会员
    private String text_coupon;//优惠券

    public String getPersonal_text_money() {
        return personal_text_money;
    }

    public void setPersonal_text_money(String personal_text_money) {
        this.personal_text_money = personal_text_money;
    }

    public String getPersonal_text_coupon() {
        return personal_text_coupon;
    }

    public void setPersonal_text_coupon(String personal_text_coupon) {
        this.personal_text_coupon = personal_text_coupon;
    }

    public String getPersonal_text_brokerage() {
        return personal_text_brokerage;
    }

    public void setPersonal_text_brokerage(String personal_text_brokerage) {
        this.personal_text_brokerage = personal_text_brokerage;
    }

    public String getText_brokerage() {
        return text_brokerage;
    }

    public void setText_brokerage(String text_brokerage) {
        this.text_brokerage = text_brokerage;
    }

    public String getText_now_money() {
        return text_now_money;
    }

    public void setText_now_money(String text_now_money) {
        this.text_now_money = text_now_money;
    }

    public String getText_integral() {
        return text_integral;
    }

    public void setText_integral(String text_integral) {
        this.text_integral = text_integral;
    }

    public String getText_pv() {
        return text_pv;
    }

    public void setText_pv(String text_pv) {
        this.text_pv = text_pv;
    }

    public String getText_monthly_sales() {
        return text_monthly_sales;
    }

    public void setText_monthly_sales(String text_monthly_sales) {
        this.text_monthly_sales = text_monthly_sales;
    }

    public String getText_money_icon() {
        return text_money_icon;
    }

    public void setText_money_icon(String text_money_icon) {
        this.text_money_icon = text_money_icon;
    }

    public String getText_vip() {
        return text_vip;
    }

    public void setText_vip(String text_vip) {
        this.text_vip = text_vip;
    }

    public String getText_coupon() {
        return text_coupon;
    }

    public void setText_coupon(String text_coupon) {
        this.text_coupon = text_coupon;
    }
}

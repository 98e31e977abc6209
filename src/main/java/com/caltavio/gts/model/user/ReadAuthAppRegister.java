/*
 * Collects the identity verification form: registration type, name, ID card number, industry code
 * and name, business scope, social credit code, and the authorized agent with contact. Every field
 * is a plain mutable property. Nothing here validates formats or checks that the fields a
 * registration type needs are set.
 */
package com.caltavio.gts.model.user;

/**
 * 实名认证提交的资料(/system/appuser/auth)
 */
public class ReadAuthAppRegister {

    /**
     * An int that is 0 until set; the class does not list its allowed values.
     */
    private int registerType;
    private String name;
    /**
     * Kept as text, so no characters are lost to numeric conversion.
     */
    private String idcardNumber;
    /**
     * Code and name are set separately, so a caller picking an industry should set both from the
     * same entry to keep them matched.
     */
    private String industryCode;
    private String industryName;
    private String businessScope;
    private String socialCreditCode;
    private String authorizedAgent;
    private String authorizedAgentContact;

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getAuthorizedAgent() {
        return authorizedAgent;
    }

    public void setAuthorizedAgent(String authorizedAgent) {
        this.authorizedAgent = authorizedAgent;
    }

    public String getAuthorizedAgentContact() {
        return authorizedAgentContact;
    }

    public void setAuthorizedAgentContact(String authorizedAgentContact) {
        this.authorizedAgentContact = authorizedAgentContact;
    }
}

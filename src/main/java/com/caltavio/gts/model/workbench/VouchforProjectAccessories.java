/*
 * Describes one attachment by name, URL and file path, and also carries contract details (title,
 * both parties, contract time and enterprise name) in the same flat object. Every value is an
 * independent String with a plain getter and setter.
 */
package com.caltavio.gts.model.workbench;

/**
 * 申请的报告附件
 */
public class VouchforProjectAccessories {

    private String name;
    private String url;
    /**
     * filePath is never derived from url here; it stays null until set and keeps an old value
     * until replaced.
     */
    private String filePath; //本地下载路径
    private String title;
    private String partA;
    private String partB;
    /**
     * contractTime is text like the rest, so no date parsing or ordering is done here.
     */
    private String contractTime;
    private String enterpriseName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPartA() {
        return partA;
    }

    public void setPartA(String partA) {
        this.partA = partA;
    }

    public String getPartB() {
        return partB;
    }

    public void setPartB(String partB) {
        this.partB = partB;
    }

    public String getContractTime() {
        return contractTime;
    }

    public void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}

/*
 * Holds one industry's code and display name, both read-only.
 */
package com.caltavio.gts.model;

/**
 * 行业: 代码与名称
 */
public class IndustryBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds an enterprise home page's content as one string.
 */
package com.caltavio.gts.model.home;

/**
 * 企业主页内容
 */
public class SystemAppuserMainPage {

    private String content;

    public String getContent() {
        return content;
    }
}

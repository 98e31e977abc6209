/*
 * Same shape as ProgressInfor: one list of ResponsibleInvestigationDetails.ProgressBean entries,
 * stored and returned as the same reference.
 */
package com.caltavio.gts.model.workbench;

import java.util.List;

/**
 * 项目进度分页数据
 */
public class VouchforProjectProgress {

    private List<ResponsibleInvestigationDetails.ProgressBean> lists;

    public List<ResponsibleInvestigationDetails.ProgressBean> getLists() {
        return lists;
    }

    public void setLists(List<ResponsibleInvestigationDetails.ProgressBean> lists) {
        this.lists = lists;
    }
}

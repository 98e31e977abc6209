/*
 * Wraps a filter response as a list of SystemIndex rows.
 */
package com.caltavio.gts.model.home;

import java.util.List;

/**
 * 筛选结果
 */
public class SystemIndexSiftBean {

    private List<SystemIndex> lists;

    public List<SystemIndex> getLists() {
        return lists;
    }
}

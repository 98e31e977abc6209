/*
 * Holds one hot search word with its id, read-only.
 */
package com.caltavio.gts.model.home;

/**
 * 热门搜索词
 */
public class HotkeyWords {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

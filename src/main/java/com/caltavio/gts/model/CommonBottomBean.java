package com.caltavio.gts.model;

/**
 * One row of the bottom popup: its text and the position it reports when tapped.
 */
public class CommonBottomBean {
    private String name;
    private int postion;

    public String getName() {
        return name;
    }

    public int getPostion() {
        return postion;
    }
}

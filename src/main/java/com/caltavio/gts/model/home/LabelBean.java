/*
 * Forms a category tree: each label has an id, a name and child labels of the same type, plus a
 * check flag for selection.
 */
package com.caltavio.gts.model.home;

import java.util.List;

/**
 * 分类标签(含下级分类)与选中状态
 */
public class LabelBean {

    private int id;
    private String name;
    /**
     * Has no setter and stays null when not filled, so code walking the tree should check it.
     */
    private List<LabelBean> child;
    /**
     * Defaults to false and changes only through setCheck.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LabelBean> getChild() {
        return child;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

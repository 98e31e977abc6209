/*
 * Plain holder for one workbench menu entry: a display name, a code string and an int icon value,
 * each read and written through its own getter and setter.
 */
package com.caltavio.gts.model.workbench;

/**
 * 工作台菜单项
 */
public class WorkbenchMatterBean {

    private String name;
    private String code;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}

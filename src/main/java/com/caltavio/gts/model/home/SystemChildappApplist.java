/*
 * Describes one business sub-app by name, description and logo, all read-only.
 */
package com.caltavio.gts.model.home;

/**
 * 办业务: 子应用
 */
public class SystemChildappApplist {

    private String name;
    private String description;
    private String logo;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }
}

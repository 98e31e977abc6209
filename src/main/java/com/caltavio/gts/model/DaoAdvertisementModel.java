/*
 * Advertisement entry that adds one multiple string to the inherited jump base model, stored as
 * given.
 */
package com.caltavio.gts.model;

import com.caltavio.modellibrary.model.JumpABusinessBaseModel;

public class DaoAdvertisementModel extends JumpABusinessBaseModel {

    private String multiple;


    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }
}

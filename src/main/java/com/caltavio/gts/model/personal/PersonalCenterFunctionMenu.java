/*
 * Personal center menu item: the inherited jump model plus one PersonalCenter reference, stored
 * and returned as given.
 */
package com.caltavio.gts.model.personal;

import com.caltavio.modellibrary.model.JumpABusinessBaseModel;

public class PersonalCenterFunctionMenu extends JumpABusinessBaseModel {

    private PersonalCenter personalCenter;

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
    }
}

package com.caltavio.gts.model.personal;

/**
 * The personal-center entry a PersonalCenterFunctionMenu item carries.
 */
public class PersonalCenter {
}

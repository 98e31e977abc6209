/*
 * Plain holder of three int values with no logic; a field never set reads as 0, so callers cannot
 * tell an unset value from an explicit 0.
 */
package com.caltavio.modellibrary.model;

public class AppBean {
    private int serviceVersion;
    private int isOpenSadTheme;
    private int isFirstLoadApp;

    public int getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(int serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public int getIsOpenSadTheme() {
        return isOpenSadTheme;
    }

    public void setIsOpenSadTheme(int isOpenSadTheme) {
        this.isOpenSadTheme = isOpenSadTheme;
    }

    public int getIsFirstLoadApp() {
        return isFirstLoadApp;
    }

    public void setIsFirstLoadApp(int isFirstLoadApp) {
        this.isFirstLoadApp = isFirstLoadApp;
    }
}

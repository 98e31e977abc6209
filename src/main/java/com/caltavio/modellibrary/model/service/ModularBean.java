/*
 * Groups four sub-objects (version, function switches, image and style config, display text) so
 * that one object carries the whole system-module data set. Consumers reach, for example, the
 * login background through getSystem() and the register switch through getFunction().
 */
package com.caltavio.modellibrary.model.service;

import com.caltavio.modellibrary.model.deivce.AppVersionModel;

/*key系统模块*/

/*作用: 解析key键 是系统模块的 */
public class ModularBean {

    /**
     * Any sub-object that is never set stays null, so callers must null-check before reaching into
     * it; for example, getSystem().getApp_logo() throws if system was never set.
     */
    private AppVersionModel app_version;//通用包含模块-版本号

    private SysFunctionBean function;//通用包含模块-系统功能  -  作用:用于登录/注册限制功能

    //系统配置-->app_login_register_bgi  app_login_register_logo 对应登录/注册页
    private SysConfigBean system;//通用包含模块-系统配置  -  作用: 各类图片样式

    private SysPubTextBean display;//通用包含模块-系统文字  -  作用: 各种文字显示

    public AppVersionModel getApp_version() {
        return app_version;
    }

    public void setApp_version(AppVersionModel app_version) {
        this.app_version = app_version;
    }

    public SysFunctionBean getFunction() {
        return function;
    }

    public void setFunction(SysFunctionBean function) {
        this.function = function;
    }

    public SysConfigBean getSystem() {
        return system;
    }

    public void setSystem(SysConfigBean system) {
        this.system = system;
    }

    public SysPubTextBean getDisplay() {
        return display;
    }

    public void setDisplay(SysPubTextBean display) {
        this.display = display;
    }
}

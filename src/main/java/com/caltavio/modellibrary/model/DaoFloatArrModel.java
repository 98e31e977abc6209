package com.caltavio.modellibrary.model;

/*悬浮窗数据项, 属性均定义在父类中*/
public class DaoFloatArrModel extends JumpABusinessBaseModel{
}

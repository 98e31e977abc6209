package com.caltavio.gts.model.workbench;

/**
 * 附件(图片/文件); 发布信息时作为封面图列表的元素
 */
public class ReportBean {
}

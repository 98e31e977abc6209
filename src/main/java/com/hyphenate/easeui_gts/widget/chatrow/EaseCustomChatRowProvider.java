package com.hyphenate.easeui_gts.widget.chatrow;

/**
 * 自定义消息行的提供者(应用未提供)
 */
public interface EaseCustomChatRowProvider {
}

package com.caltavio.pushlibrary.rom.xiaomi;

/**
 * 支持推送的指令接口
 */
public interface PushCommands {

    /**
     * 设置别名
     */
    void setAlias(String alias);

    /**
     * 用来订阅主题
     */
    void subscribeTopic(String topic);

    /**
     * 用来退订主题
     */
    void unsubscribeTopic(String topic);

    /**
     * 设置账号
     */
    void setAccount(String account);
}

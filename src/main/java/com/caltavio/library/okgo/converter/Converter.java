/*
 * Base for converters: holds the target class, and each subclass's convert turns raw response text
 * into that type.
 */
package com.caltavio.library.okgo.converter;

/**
 * converter 抽象类
 *
 * @param <T> 数据类型
 */
public abstract class Converter<T> {

    protected Class<T> clazz;

    public Converter(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void setClazz(Class<T> clazz) {
        this.clazz = clazz;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    /**
     * 将数据原文转换为数据对象
     *
     * @param body 原文字符串
     */
    public abstract T convert(String body) throws Throwable;

}

/*
 * Parses the body into clazz with plain Gson through GsonConverter, with no code check.
 */
package com.caltavio.library.okgo.callback;

import com.caltavio.library.okgo.converter.GsonConverter;

/**
 * 基础请求回调类，使用 Gson 转换对象
 *
 * @param <T> 请求成功返回结果的数据对象类型
 */
public abstract class GsonCallback<T> extends BaseCallback<T> {

    public GsonCallback(Class<T> clazz) {
        setClazz(clazz);
    }

    /**
     * Without a class, setClazz must be called before conversion or convertResponse throws.
     */
    public GsonCallback() {
        super();
    }

    @Override
    protected T parse(String body) throws Throwable {
        return new GsonConverter<>(clazz).convert(body);
    }

}

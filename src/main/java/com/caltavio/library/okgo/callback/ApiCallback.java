/*
 * Parses each body through ApiConverter, which yields data only when the JSON code field is 0.
 */
package com.caltavio.library.okgo.callback;

import com.caltavio.library.okgo.converter.ApiConverter;

/**
 * 接口请求回调（会对返回的结果进行拦截判断 code，成功则执行 handleData，失败则执行 handleError）
 *
 * @param <T> 请求成功返回结果的数据对象的类型
 */
public abstract class ApiCallback<T> extends BaseCallback<T> {

    public ApiCallback(Class<T> clazz) {
        setClazz(clazz);
    }

    /**
     * Leaves clazz unset, so setClazz must run before a response is converted.
     */
    public ApiCallback() {
        super();
    }

    @Override
    protected T parse(String body) throws Throwable {
        return new ApiConverter<>(clazz).convert(body);
    }

}

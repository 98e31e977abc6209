package com.caltavio.library.okgo.converter;

/**
 * 校验 code 字段后基于 Gson 解析
 *
 * @param <T> 数据对象
 */
public class ApiConverter<T> extends Converter<T> {

    public ApiConverter(Class<T> clazz) {
        super(clazz);
    }

    /**
     * 根据常规后台接口数据结构（code、msg）解析数据，code 不为 0 时抛出 ApiException
     *
     * @param body 数据原文
     */
    @Override
    public T convert(String body) throws Throwable {
        return JsonUtils.fromApiJson(body, clazz);
    }

}

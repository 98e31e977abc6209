/*
 * Parses the text into a JsonElement and maps it onto clazz with the shared Gson instance,
 * ignoring any code field.
 */
package com.caltavio.library.okgo.converter;

/**
 * 基于 Gson 解析
 *
 * @param <T> 范型
 */
public class GsonConverter<T> extends Converter<T> {

    public GsonConverter(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public T convert(String body) throws Throwable {
        return JsonUtils.fromJson(body, clazz);
    }

}

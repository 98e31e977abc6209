package com.caltavio.library.okgo.converter;

import com.caltavio.library.okgo.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Json 工具类
 */
public class JsonUtils {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * 读取 ResponseBody 中的原文
     *
     * @param response Response
     * @return 数据原文
     * @throws Throwable 转换失败异常
     */
    public static String readBody(Response response) throws Throwable {
        ResponseBody body = response.body();
        String bodyString = body == null ? null : body.string();
        return bodyString == null ? "" : bodyString;
    }

    /**
     * 解析 Json，获取 JsonElement
     *
     * @param body 数据原文
     * @return JsonElement
     * @throws Throwable 转换失败异常
     */
    public static JsonElement parseJson(String body) throws Throwable {
        JsonReader reader = new JsonReader(new StringReader(body));
        return new JsonParser().parse(reader);
    }

    /**
     * 从 Json 中获取数据对象
     *
     * @param body  数据原文
     * @param clazz 类型
     * @param <T>   范型
     * @return 数据对象
     * @throws Throwable 转换失败异常
     */
    public static <T> T fromJson(String body, Class<T> clazz) throws Throwable {
        JsonElement json = parseJson(body);
        return GSON.fromJson(json, clazz);
    }

    /**
     * 从 Json 中构建数据对象
     *
     * @param body  数据原文
     * @param clazz 类型
     * @param <T>   范型
     * @return 数据对象
     * @throws Throwable 转换失败异常
     */
    public static <T> T fromApiJson(String body, Class<T> clazz) throws Throwable {
        JsonElement json = parseJson(body);
        JsonObject object = json.getAsJsonObject();
        int code = object.get("code").getAsInt();
        String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : null;
        if (code == 0) {
            return GSON.fromJson(json, clazz);
        }
        throw new ApiException(msg, code);
    }

}

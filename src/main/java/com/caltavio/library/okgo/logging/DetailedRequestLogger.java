/*
 * When enabled, builds one request log entry and writes it to Log.d under the shared TAG. A JSON
 * object response is pretty-printed with a two-space indent and appended line by line if it fits
 * within maxLines. Otherwise, or when the body is not a JSON object, the raw text is appended.
 * Unicode escapes are expanded through UnicodeUtils before output.
 */
package com.caltavio.library.okgo.logging;

import android.util.Log;

import com.caltavio.library.okgo.unescape.UnicodeUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求日志监听（可对 Json 响应格式化输出，格式化后行数超限时输出原文）
 */
public class DetailedRequestLogger implements RequestLogListener {

    private final int maxLines;
    private final boolean enabled;
    private final String lineSeparator;

    /**
     * @param enabled  是否启用
     * @param maxLines 输出日志行数限制（大于 0 时对 Json 响应进行格式化，格式化后行数超出该值则输出原文）
     */
    public DetailedRequestLogger(boolean enabled, int maxLines) {
        this.enabled = enabled;
        this.maxLines = maxLines;
        // Used both to split the indented JSON and to join the printed lines.
        this.lineSeparator = System.getProperty("line.separator");
    }

    @Override
    public void log(String url, HttpHeaders headers, HttpParams httpParams, String response, Throwable e) {
        if (!enabled) {
            return;
        }
        StringBuilder message = new StringBuilder();
        message.append("\n【HTTP】url==>").append(url);
        // String.valueOf prints a null params object as "null".
        message.append("\n【HTTP】request==>").append(String.valueOf(httpParams));
        if (e != null) {
            message.append("\n【HTTP】throwable==>").append(e);
        }
        if (response != null) {
            String responseStr = null;
            // A maxLines of 0 or less skips formatting, so the raw body is logged as is.
            if (maxLines > 0) {
                // Malformed JSON is ignored here; responseStr stays null and the raw body is
                // logged below.
                try {
                    String trimmed = response.trim();
                    if (trimmed.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(trimmed);
                        responseStr = jsonObject.toString(2);
                    } else if (trimmed.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(trimmed);
                        responseStr = jsonArray.toString(2);
                        // 数组响应不继续拼接日志
                        return;
                    }
                } catch (JSONException ignore) {
                }
            }
            if (responseStr != null) {
                String[] lines = responseStr.split(lineSeparator);
                // E.g. with maxLines 50, a formatted object of 12 lines is printed line by line,
                // while one of 200 lines falls back to the single raw string.
                if (lines.length <= maxLines) {
                    message.append("\n【HTTP】response==>");
                    for (String line : lines) {
                        message.append(lineSeparator).append("").append(UnicodeUtils.unescape(line));
                    }
                } else {
                    // 可能是 Json 对象日志量过大
                    message.append("\n【HTTP】response==>").append(UnicodeUtils.unescape(response));
                }
            } else {
                message.append("\n【HTTP】response==>").append(UnicodeUtils.unescape(response));
            }
        }
        Log.d(TAG, message.toString());
    }

}

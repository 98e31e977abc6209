package com.caltavio.utilslibrary;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a value for a URL query parameter (UTF-8), so characters such as & or = stay inside one
 * parameter. A null value gives "".
 */
public class UrlParamEncoder {
    private static final UrlParamEncoder INSTANCE = new UrlParamEncoder();

    public static UrlParamEncoder getInstance() {
        return INSTANCE;
    }

    public String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}

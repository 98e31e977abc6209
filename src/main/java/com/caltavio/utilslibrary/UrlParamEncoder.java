/*
 * Stateless singleton that form-encodes a query value as UTF-8, with null encoded as an empty
 * string.
 */
package com.caltavio.utilslibrary;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a value for a URL query (UTF-8).
 */
public class UrlParamEncoder {
    private static UrlParamEncoder instance;

    public static UrlParamEncoder getInstance() {
        if (instance == null) {
            synchronized (UrlParamEncoder.class) {
                if (instance == null) {
                    instance = new UrlParamEncoder();
                }
            }
        }
        return instance;
    }

    public String encode(String value) {
        try {
            // URLEncoder turns spaces into "+" and escapes reserved characters, so "a b&c" becomes
            // "a+b%26c".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

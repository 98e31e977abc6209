/*
 * Converter for String that returns the body unchanged; convert delegates to parseString so a
 * subclass can override just that step.
 */
package com.caltavio.library.okgo.converter;

/**
 * 不做处理，原样返回报文
 */
public class StringConverter extends Converter {

    public StringConverter() {
        super(String.class);
    }

    @Override
    public Object convert(String body) throws Throwable {
        return parseString(body);
    }

    public String parseString(String body) throws Throwable {
        return body;
    }

}

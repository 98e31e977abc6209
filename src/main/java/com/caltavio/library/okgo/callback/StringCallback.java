/*
 * Passes the raw response text through unchanged, fixing clazz to String so the null-class check
 * in BaseCallback passes.
 */
package com.caltavio.library.okgo.callback;

/**
 * 请求回调，不做任何解析
 */
public abstract class StringCallback extends BaseCallback {

    public StringCallback() {
        super();
        setClazz(String.class);
    }

    @Override
    protected Object parse(String body) throws Throwable {
        return parseString(body);
    }

    /**
     * A subclass can override this to change the text before handleData.
     */
    protected String parseString(String body) throws Throwable {
        return body;
    }

}

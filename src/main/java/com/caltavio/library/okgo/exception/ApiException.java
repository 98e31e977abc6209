package com.caltavio.library.okgo.exception;

/**
 * The API answered with a code other than 0; the message is its msg.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

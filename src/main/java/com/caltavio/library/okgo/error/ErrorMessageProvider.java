package com.caltavio.library.okgo.error;

/**
 * Turns a request's exception into the message shown to the user.
 */
public interface ErrorMessageProvider {
    String getErrorMessage(Throwable e);
}

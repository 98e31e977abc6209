/*
 * Hook that may consume request errors.
 */
package com.caltavio.library.okgo.interceptor;

public interface ErrorInterceptor {

    /**
     * Returning true ends BaseCallback.onError before beforeHandle and handleError run.
     */
    boolean interceptError(Throwable e);

}

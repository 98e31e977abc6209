/*
 * Callback with no arguments, run when an action happens.
 */
package com.caltavio.gts.inter;

/**
 * 回调
 */
public interface ActionCallback {
    void onAction();
}

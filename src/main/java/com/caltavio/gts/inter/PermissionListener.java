/*
 * Callback reporting which requested permissions were granted and which were denied.
 */
package com.caltavio.gts.inter;

/**
 * 权限回调
 */

public interface PermissionListener {

    void onPermissionsGranted(String[] permissions);

    void onPermissionsDenied(String[] permissions);
}

/*
 * Callback that receives one UriFileDownModel once it is ready.
 */
package com.caltavio.utilslibrary.callback;

import com.caltavio.utilslibrary.model.UriFileDownModel;

public interface ModelCallback {
    void onModelReady(UriFileDownModel model);
}

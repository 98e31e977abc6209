/*
 * Reports results to a ResultCallback. sendFileResult picks one of the text constants from the
 * flags of an EssFile and passes it to onSuccess, and notifyPublishSuccess sends a fixed success
 * message. Both do nothing when the callback is null.
 */
package com.caltavio.gts.ui.activity.common.rich;

import com.rex.editor.common.EssFile;

public class RichEditorHelper {

    public static final String EMPTY_TEXT_A = "";
    public static final String EMPTY_TEXT_B = "";
    public static final String EMPTY_TEXT_C = "";
    public static final String EMPTY_TEXT_D = "";

    public interface ResultCallback {
        void onSuccess(String text);
        void onError(String text);
    }

    /**
     * The checks run in order: item.m() or item.l() first, then item.o(). An item that matches
     * both therefore takes the first branch.
     */
    public static void sendFileResult(EssFile item, ResultCallback result) {

        if (result != null)//消息回调编辑文件的上传信息
            if (item.m() || item.l()) {
                if (item.k().contains("poster"))
                    result.onSuccess(EMPTY_TEXT_A);
                else
                    result.onSuccess(EMPTY_TEXT_A);
            } else if (item.o())
                result.onSuccess(EMPTY_TEXT_B);
            else
                result.onSuccess(EMPTY_TEXT_C);
    }

    public static void notifyPublishSuccess(String formatParams, ResultCallback result) {
        if (result != null)
            result.onSuccess("发布成功");
    }


}

/*
 * A WebView preset for script-driven pages that sends the page's file inputs to the system content
 * picker. The chrome client keeps the page's callback in a field and starts the picker from the
 * host Activity. The Activity later fetches that callback through the getter to hand back the
 * chosen Uris.
 */
package com.caltavio.widgetlibrary.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 通用网页控件：开启JavaScript和DOM存储，链接在本控件内打开；
 * 网页选择文件时打开系统文件选择，结果由所在Activity的onActivityResult（请求码 FILE_PIC_CHOOSER_RESULTCODE）
 * 交给 getmFilePathCallback5()。
 */
public class CommonWebView extends WebView {

    public static final int FILE_PIC_CHOOSER_RESULTCODE = 5173;

    private ValueCallback<Uri[]> mFilePathCallback5;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load in this view instead of leaving the app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only the latest callback is kept; each new chooser request replaces it.
                mFilePathCallback5 = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                ((Activity) getContext()).startActivityForResult(intent, FILE_PIC_CHOOSER_RESULTCODE);
                return true;
            }
        });
    }

    public ValueCallback<Uri[]> getmFilePathCallback5() {
        return mFilePathCallback5;
    }
}

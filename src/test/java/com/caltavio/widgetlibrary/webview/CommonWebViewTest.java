package com.caltavio.widgetlibrary.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {

    @Test
    public void loadsPagesWithScriptsAndOpensTheFileChooserForTheActivityResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebView webView = new CommonWebView(activity);
        activity.setContentView(webView);
        webView.loadUrl("http://127.0.0.1/agreement.html?");
        assertEquals("http://127.0.0.1/agreement.html?", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        ValueCallback<Uri[]> callback = value -> { };
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommonWebView.FILE_PIC_CHOOSER_RESULTCODE, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertSame(callback, webView.getmFilePathCallback5());
    }
}

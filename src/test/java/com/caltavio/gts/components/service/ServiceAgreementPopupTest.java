/*
 * Shows ServiceAgreementPopup over a started LoginActivity and checks three things. The given text
 * must be followed by the title 《用户服务协议》, and a clickable span must cover exactly that title. The
 * agree button must report AGREE_ACTION to the listener and dismiss the window. The listener puts
 * each reported action into a list, so the test can read the first one after the click.
 */
package com.caltavio.gts.components.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceAgreementPopupTest {

    @Test
    public void popupShowsTheTextOnceAndReportsAgreement() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String content = "使用本服务前请您仔细阅读并同意以下条款内容及相关规则";
        List<Integer> results = new ArrayList<>();
        ServiceAgreementPopup popup = new ServiceAgreementPopup(activity, content);
        popup.setOnServiceAgreementListener(results::add);
        popup.show(activity.getWindow().getDecorView());
        TextView text = popup.getPopupWindow().getContentView().findViewById(R.id.tv_popuwindow_service_agreement_content);

        assertEquals(content + "《用户服务协议》", text.getText().toString());
        // the link is on 《用户服务协议》, right after the given text
        Spanned shown = (Spanned) text.getText();
        // The first ClickableSpan found is taken as the link. A start equal to content.length()
        // and an end equal to the full length put it on the appended title alone.
        ClickableSpan link = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        assertEquals(content.length(), shown.getSpanStart(link));
        assertEquals(shown.length(), shown.getSpanEnd(link));
        popup.getPopupWindow().getContentView().findViewById(R.id.bt_popuwindow_service_agreement_agree).performClick();
        assertEquals(ServiceAgreementPopup.AGREE_ACTION, (int) results.get(0));
        assertFalse(popup.getPopupWindow().isShowing());
    }
}

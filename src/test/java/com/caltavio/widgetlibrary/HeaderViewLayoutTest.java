/*
 * Tests that HeaderViewLayout builds its bar from XML attributes: a back button, a title from
 * headerMiddleText, and on the right either a text or an image. Robolectric builds the attribute
 * sets directly, with no layout inflation.
 */
package com.caltavio.widgetlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewLayoutTest {

    @Test
    public void attributesBuildBackTitleAndRightTextOrImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderViewLayout withImage = new HeaderViewLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.headerMiddleText, "我的")
                .addAttribute(R.attr.headerRightImage, "@drawable/icon_back_black").build());
        // The layout takes the base_header_framelayout id for itself.
        assertEquals(R.id.base_header_framelayout, withImage.getId());
        assertNotNull(withImage.findViewById(R.id.base_header_framelayout_back));
        assertEquals("我的", ((TextView) withImage.findViewById(R.id.tv_base_header_title)).getText().toString());
        assertTrue(withImage.findViewById(R.id.iv_baseheader_right_iv) instanceof ImageView);
        // With only an image on the right, no right text view exists.
        assertNull(withImage.findViewById(R.id.tv_baseheader_right_text));

        // Both a right text and a right image are given here.
        HeaderViewLayout withText = new HeaderViewLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.headerRightText, "保存")
                .addAttribute(R.attr.headerRightImage, "@drawable/icon_back_black").build());
        assertEquals("保存", ((TextView) withText.findViewById(R.id.tv_baseheader_right_text)).getText().toString());
        // The right text wins, and no image view is added.
        assertNull(withText.findViewById(R.id.iv_baseheader_right_iv));

        TextView custom = new TextView(activity);
        custom.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        withText.setRightView(custom);
        FrameLayout right = withText.findViewById(R.id.base_header_framelayout_right);
        // setRightView leaves the custom view as the right frame's only child, in place of the
        // text.
        assertEquals(1, right.getChildCount());
        assertEquals(custom, right.getChildAt(0));
    }
}

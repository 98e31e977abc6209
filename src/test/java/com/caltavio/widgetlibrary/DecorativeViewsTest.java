/*
 * Checks several custom widgets built in code rather than inflated: the underlined text view, the
 * filled circle layout, the evaluate image row, the floating translocation button with its menu,
 * and the ratio-keeping image transform and view target. Drawing goes to a Robolectric shadow
 * canvas, which records each circle, so the radius and colour can be read back.
 */
package com.caltavio.widgetlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.caltavio.modellibrary.model.JumpABusinessBaseModel;
import com.caltavio.widgetlibrary.glidetransform.ScaleGeometricRatioTransform;
import com.caltavio.widgetlibrary.glidetransform.viewtarget.WidthMatchParentHeightAutoScaleImageViewTarget;
import com.caltavio.widgetlibrary.shopevaluate.ShopEvaluateFlagLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecorativeViewsTest {

    @Test
    public void bottomLineTextWrapsItsTextAndCircleFillsTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextViewBottomLineView lined = new TextViewBottomLineView(activity);
        AppCompatTextView plain = new AppCompatTextView(activity);
        lined.setText("保后");
        plain.setText("保后");
        // Both views get the same AT_MOST limits, so their measured sizes can be compared one to
        // one.
        int width = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST);
        lined.measure(width, height);
        plain.measure(width, height);
        assertEquals(plain.getMeasuredWidth(), lined.getMeasuredWidth());
        // The underline adds dp_2 of height and no width to what the plain text view needs.
        assertEquals(plain.getMeasuredHeight() + activity.getResources().getDimensionPixelOffset(R.dimen.dp_2), lined.getMeasuredHeight());

        CircleFrameLayout circle = new CircleFrameLayout(activity);
        circle.setColor("#FF0000");
        circle.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas();
        circle.draw(canvas);
        // A 100x100 layout gives radius 50, half the width, so the circle fills the view.
        assertEquals(50f, shadowOf(canvas).getDrawnCircle(0).radius, 0.01f);
        assertEquals(Color.RED, shadowOf(canvas).getDrawnCircle(0).paint.getColor());
    }

    @Test
    public void evaluateImagesSizeByCountAndReportClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShopEvaluateFlagLayout flags = new ShopEvaluateFlagLayout(activity);
        List<String> clicked = new ArrayList<>();
        // Position and id are joined, so a click on the second image records 1pic/b.png.
        flags.setOnShopEvaluateFlagItemClickListener((position, id, view, list) -> clicked.add(position + id));
        flags.setImgList(Collections.singletonList("pic/a.png"));
        // A single image is shown dp_230 wide.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.dp_230), flags.getChildAt(0).getLayoutParams().width);
        flags.setImgList(Arrays.asList("pic/a.png", "pic/b.png"));
        // Replacing the list with two images rebuilds the children at the narrower dp_93.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.dp_93), flags.getChildAt(0).getLayoutParams().width);
        flags.getChildAt(1).performClick();
        assertEquals("[1pic/b.png]", clicked.toString());
    }

    @Test
    public void translocationButtonOpensItsMenuAndReportsTheTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson fills only the pic field, which is enough to build one menu entry.
        JumpABusinessBaseModel model = new Gson().fromJson("{\"pic\":\"pic/float.png\"}", JumpABusinessBaseModel.class);
        TranslocationButtonLayout button = new TranslocationButtonLayout(activity, Arrays.asList(model));
        activity.setContentView(button);
        List<JumpABusinessBaseModel> tapped = new ArrayList<>();
        button.setOnTranslocationButtonClickListener(tapped::add);
        // Tapping the gif view makes the menu visible.
        button.findViewById(R.id.iv_view_translocation_button_layout_gif).performClick();
        LinearLayout menu = button.findViewById(R.id.view_translocation_button_layout_csllayout);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getChildAt(0).performClick();
        assertEquals(1, tapped.size());
        // The listener gets the same model instance that was passed in, not a copy.
        assertSame(model, tapped.get(0));
    }

    @Test
    public void wideImagesScaleToThePhoneWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap wide = Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888);
        Bitmap scaled = new ScaleGeometricRatioTransform(540, activity)
                .transform(activity, BitmapResource.obtain(wide, Glide.get(activity).getBitmapPool()), 1200, 600).get();
        // Scaling 1200x600 to 540 wide keeps the 2:1 ratio, so the height is 600 * 540 / 1200 =
        // 270.
        assertEquals(540, scaled.getWidth());
        assertEquals(270, scaled.getHeight());

        ImageView image = new ImageView(activity);
        image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new WidthMatchParentHeightAutoScaleImageViewTarget(image, 1080).onResourceReady(wide, null);
        assertEquals(1080, image.getLayoutParams().width);
        // The same ratio against 1080 gives a height of 600 * 1080 / 1200 = 540.
        assertEquals(540, image.getLayoutParams().height);
        new WidthMatchParentHeightAutoScaleImageViewTarget(image, 1080).onResourceReady(Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888), null);
        // A 500-wide bitmap, narrower than 1080, keeps its own width and is not enlarged.
        assertEquals(500, image.getLayoutParams().width);
    }
}

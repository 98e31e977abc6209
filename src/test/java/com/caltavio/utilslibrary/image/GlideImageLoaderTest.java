/*
 * Tests GlideImageLoader's URL loads against a Loopback server: a circle crop into an ImageView, a
 * transformed load into a custom target with a request listener, and a failed load that shows
 * placeholders read from files. Pictures are PNG bytes made by png(). Views come from view() laid
 * out at 30x30, so Glide sizes its request to that box. shown() polls until Glide has set a bitmap
 * drawable.
 */
package com.caltavio.utilslibrary.image;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.caltavio.utilslibrary.Loopback;
import com.caltavio.utilslibrary.image.transform.CircleCropTransform;
import com.caltavio.utilslibrary.share.StoragePaths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Loopback server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Encodes a solid-colour bitmap as lossless PNG, so decoded pixels keep the exact colour.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Until the load finishes the view holds no BitmapDrawable, so polling on that type waits for
     * the result.
     */
    private static Bitmap shown(ImageView view) throws InterruptedException {
        Loopback.waitFor("the loaded picture shown", () -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private ImageView view() {
        ImageView view = new ImageView(app);
        // A fixed 30x30 layout gives Glide a known target size without a parent to measure the
        // view.
        view.layout(0, 0, 30, 30);
        return view;
    }

    @Test
    public void circleLoadCropsTheUrlsPictureToACircle() throws Exception {
        server = new Loopback().serve("/avatar.png", 200, "image/png", png(60, 40, Color.RED));
        ImageView avatar = view();

        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(app), avatar, server.url("/avatar.png"));

        Bitmap bitmap = shown(avatar);
        // a 60x40 picture comes out as the view's 30x30 square (fit-centre alone would give 30x20)
        assertEquals(30, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
    }

    @Test
    public void customTargetGetsTheTransformedPictureAndTheListenerHearsOfIt() throws Exception {
        server = new Loopback().serve("/logo.png", 200, "image/png", png(60, 40, Color.RED));
        // Copy-on-write lists, because Glide's callbacks add to them while the test polls and
        // reads them.
        List<Drawable> heard = new CopyOnWriteArrayList<>();
        List<Drawable> got = new CopyOnWriteArrayList<>();
        // The explicit 30x30 size takes the place of a view's measured size, so the transform
        // output can be checked.
        CustomTarget<Drawable> target = new CustomTarget<Drawable>(30, 30) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                got.add(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };

        GlideImageLoader.getInstance().loadDrawableTargetListener(Glide.with(app), server.url("/logo.png"), new CircleCropTransform(), target, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's normal handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                heard.add(resource);
                // False lets Glide still deliver the resource to the target, which the wait below
                // depends on.
                return false;
            }
        });

        Loopback.waitFor("the picture in the target", () -> !got.isEmpty());
        // The listener hears of the resource exactly once, alongside the target.
        assertEquals(1, heard.size());
        Bitmap bitmap = ((BitmapDrawable) got.get(0)).getBitmap();
        // The 60x40 source comes out as a 30x30 circle crop, matching the target size.
        assertEquals(30, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
    }

    @Test
    public void failedLoadShowsTheErrorPlaceholderFromTheConfigFolder() throws Exception {
        server = new Loopback().serve("/missing.png", 404, "text/plain", new byte[0]);
        // Both placeholder files go into the app's appConfig/Pictures directory, where the test
        // expects loadPlaceholders to find them by name.
        File dir = new File(StoragePaths.getInstance().getDirectory(app, "appConfig/Pictures"));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "loading.png"))) {
            out.write(png(4, 4, Color.GRAY));
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "broken.png"))) {
            out.write(png(4, 4, Color.BLUE));
        }
        GlideImageLoader.getInstance().loadPlaceholders(app, "loading.png", "broken.png");
        ImageView picture = view();

        GlideImageLoader.getInstance().loadUrlWithRadius(Glide.with(app), picture, server.url("/missing.png"), 8);

        // The grey loading placeholder shows at once, before the failed request is answered.
        assertEquals(Color.GRAY, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1));
        // Once the 404 comes back the blue error picture replaces it; pixel 1,1 lies inside the
        // 4x4 image.
        Loopback.waitFor("the error picture shown", () -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1) == Color.BLUE);
        assertEquals(Color.BLUE, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1));
        // Loads null placeholders after the assertions, since the loader is a singleton shared
        // with other tests.
        GlideImageLoader.getInstance().loadPlaceholders(app, null, null);
    }
}

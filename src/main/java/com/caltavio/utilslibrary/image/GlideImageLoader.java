/*
 * Loads images through Glide into ImageViews or custom targets, adding a shared pair of
 * placeholder and error drawables to requests made by its builder methods. Each public load method
 * picks a builder (String, resource id, Uri or File as Drawable, or String or resource id as
 * Bitmap) and hands it to an apply method. That method adds a transformation or RequestOptions and
 * an optional listener, then starts the request into a view or target. The builders read
 * placeholder and errorPlaceholder at build time, so loadPlaceholders must run before a request
 * for its drawables to appear on it. loadBitmapAsync is separate: it makes a fixed-size bitmap
 * request without the placeholders.
 */
package com.caltavio.utilslibrary.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltavio.utilslibrary.image.transform.CircleCropTransform;
import com.caltavio.utilslibrary.image.transform.FragmentTransform;
import com.caltavio.utilslibrary.image.transform.RadiusTransform;
import com.caltavio.utilslibrary.share.StoragePaths;

import java.io.File;

public class GlideImageLoader implements PlaceholderLoader {

    /**
     * Shared instance from getInstance; the placeholder fields live on it, so a change made
     * through loadPlaceholders affects every caller.
     */
    public static GlideImageLoader instance;

    /**
     * Drawable shown while loading; when null, builders set no placeholder on new requests. It is
     * public and can also be assigned directly.
     */
    public Drawable placeholder = null;
    /**
     * Drawable shown when a load fails; when null, builders set no error drawable.
     */
    public Drawable errorPlaceholder = null;

    /**
     * Receives the 150×150 bitmap delivered by loadBitmapAsync.
     */
    public interface BitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Same double-checked creation as BitmapUtil2: the inner check stops two racing threads from
     * each constructing an instance.
     */
    public static GlideImageLoader getInstance() {

        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    public void loadUrl(RequestManager requestManager, ImageView targetImageView, String imageUrl) {
        // Bitmap pipeline with no transformation, options or listener; only the builder's
        // placeholders and disk cache setting apply.
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), targetImageView, null, null, null, null);
    }

    /**
     * 加载图片
     */
    public void loadUrlWithOptions(RequestManager requestManager, ImageView targetImageView, String imageUrl, Transformation transformation) {
        // The transformation is applied because no RequestOptions is passed; in
        // applyBitmapTargetOptions, options take precedence over a transformation.
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), targetImageView, transformation, null, null, null);
    }

    /**
     * 加载图片
     */
    public void loadUrlWithOptionsAndListener(RequestManager requestManager, ImageView targetImageView, String imageUrl, Transformation transformation, RequestListener<Bitmap> listener) {
        // Glide calls the listener before the view gets the bitmap; returning true from its
        // onResourceReady keeps the bitmap from the view.
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), targetImageView, transformation, null, null, listener);
    }

    /**
     * 加载图片
     */
    public void loadBitmapTarget(RequestManager requestManager, String imageUrl, Target<Bitmap> target, RequestListener<Bitmap> listener) {
        // With no ImageView the bitmap goes to target; if target is also null the request is built
        // but never started.
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), null, null, null, target, listener);
    }

    /**
     * 加载图片
     */
    public void loadBitmapTargetOnly(RequestManager requestManager, String imageUrl, Target<Bitmap> target) {
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), null, null, null, target, null);
    }

    /**
     * 加载图片
     */
    public void loadUrlWithRequest(RequestManager requestManager, ImageView targetImageView, String imageUrl, RequestOptions options) {
        // apply merges the given options over the builder's, so placeholders set in options
        // replace the shared ones.
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), targetImageView, null, options, null, null);
    }

    /**
     * 加载图片
     */
    public void loadUrlWithRequestOptions(RequestManager requestManager, ImageView targetImageView, String imageUrl, RequestOptions options, Transformation transformation) {
        // With both given, only options are applied and the transformation is dropped.
        applyBitmapTargetOptions(buildBitmapRequest(requestManager, imageUrl), targetImageView, transformation, options, null, null);
    }

    /**
     * 加载图片
     */
    public void loadUrlIntoView(RequestManager requestManager, ImageView targetImageView, String imageUrl) {
        // Drawable pipeline; with a String model, Glide can also decode animated GIFs here, unlike
        // the asBitmap methods.
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), targetImageView, null, null, null, null);
    }

    /**
     * 加载文件
     */
    public void loadFile(RequestManager requestManager, ImageView targetImageView, File imageFile) {
        // File model with the same shared placeholders and AUTOMATIC disk cache as the URL loads.
        applyDrawableOptions(buildFileRequest(requestManager, imageFile), targetImageView, null, null, null, null);
    }

    /**
     * 加载图片-圆形
     */
    public void loadUrlCircle(RequestManager requestManager, ImageView targetImageView, String imageUrl) {
        // Goes through applyDrawableOptions, where a transformation takes precedence over options.
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), targetImageView, new CircleCropTransform(), null, null, null);
    }

    /**
     * 加载图片-圆角
     */
    public void loadUrlWithRadius(RequestManager requestManager, ImageView targetImageView, String imageUrl, int radius) {
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), targetImageView, new RadiusTransform(radius), null, null, null);
    }

    /**
     * 加载Fragment的图片
     */
    public void loadFragment(Fragment fragment, ImageView targetView, String url, boolean topLeftRect, boolean topRightRect, boolean bottomLeftRect, boolean bottomRightRect, int radius) {
        // Corner flags and radius go to FragmentTransform together with the fragment.
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so it pauses and
        // clears along with it.
        FragmentTransform transform = new FragmentTransform(fragment, topLeftRect, topRightRect, bottomLeftRect, bottomRightRect, radius);
        loadUrlWithOptions(Glide.with(fragment), targetView, url, transform);
    }

    /**
     * 加载Activity的图片
     */
    public void loadActivity(Activity activity, ImageView targetView, String url, boolean topLeftRect, boolean topRightRect, boolean bottomLeftRect, boolean bottomRightRect, int radius) {
        // Same as loadFragment, but the request follows the activity's lifecycle.
        FragmentTransform transform = new FragmentTransform(activity, topLeftRect, topRightRect, bottomLeftRect, bottomRightRect, radius);
        loadUrlWithOptions(Glide.with(activity), targetView, url, transform);
    }

    /**
     * 加载网络图片
     */
    public void loadUrlWithOptionsOnly(RequestManager requestManager, ImageView targetView, String url, Transformation transformation) {
        // Like loadUrlWithOptions but on the Drawable pipeline, where the transformation wins over
        // any options.
        applyDrawableOptions(buildDrawableRequest(requestManager, url), targetView, transformation, null, null, null);
    }

    /**
     * 加载资源图片
     */
    public void loadResource(RequestManager requestManager, ImageView targetView, int resourceId, Transformation transformation) {
        // The resource id goes through buildResourceRequest, so the shared placeholders apply to
        // it as well.
        applyDrawableOptions(buildResourceRequest(requestManager, resourceId), targetView, transformation, null, null, null);
    }

    /**
     * 加载网络图片
     */
    public void loadUrlWithRequestOnly(RequestManager requestManager, ImageView targetView, String url, RequestOptions options) {
        applyDrawableOptions(buildDrawableRequest(requestManager, url), targetView, null, options, null, null);
    }

    /**
     * 加载Uri对象
     */
    public void loadUri(RequestManager requestManager, ImageView targetView, Uri uri, RequestOptions options) {
        // Uri model; options apply because no transformation is passed.
        applyDrawableOptions(buildUriRequest(requestManager, uri), targetView, null, options, null, null);
    }

    /**
     * 加载图片
     */
    public void loadUrlDrawableListener(RequestManager requestManager, ImageView targetImageView, String imageUrl, RequestListener<Drawable> listener) {
        // The listener is Drawable-typed to match this pipeline and hears of the load before the
        // view does.
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), targetImageView, null, null, null, listener);
    }

    /**
     * 加载图片
     */
    public void loadUrlWithOptionsDrawableListener(RequestManager requestManager, ImageView targetImageView, String imageUrl, Transformation transformation, RequestListener<Drawable> listener) {
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), targetImageView, transformation, null, null, listener);
    }

    /**
     * 加载图片
     */
    public void loadDrawableTarget(RequestManager requestManager, String imageUrl, Transformation transformation, Target<Drawable> target) {
        // With no ImageView, the transformed drawable goes to the custom target.
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), null, transformation, null, target, null);
    }

    /**
     * 加载图片
     */
    public void loadDrawableTargetListener(RequestManager requestManager, String imageUrl, Transformation transformation, Target<Drawable> target, RequestListener<Drawable> listener) {
        // With no ImageView, the transformed drawable goes to the custom target and the listener
        // hears of the load.
        applyDrawableOptions(buildDrawableRequest(requestManager, imageUrl), null, transformation, null, target, listener);
    }

    /**
     * Four branches set the placeholder and error drawables only for fields that are non-null, and
     * all use the AUTOMATIC disk cache strategy. For example, a set placeholder with a null
     * errorPlaceholder takes the second branch and adds the placeholder only.
     */
    public RequestBuilder<Drawable> buildDrawableRequest(RequestManager requestManager, String imageUrl) {

        RequestBuilder<Drawable> requestBuilder = null;

        if (placeholder != null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder)
                    .error(errorPlaceholder);
        } else if (placeholder != null && errorPlaceholder == null) {
            requestBuilder = requestManager
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder);
        } else if (placeholder == null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(errorPlaceholder);
        } else {
            requestBuilder = requestManager
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        return requestBuilder;
    }

    /**
     * The id is passed as an Integer, which Glide's load treats as an Android resource id.
     */
    public RequestBuilder<Drawable> buildResourceRequest(RequestManager requestManager, int requestIntoId) {

        RequestBuilder<Drawable> requestBuilder = null;

        if (placeholder != null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder)
                    .error(errorPlaceholder);
        } else if (placeholder != null && errorPlaceholder == null) {
            requestBuilder = requestManager
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder);
        } else if (placeholder == null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(errorPlaceholder);
        } else {
            requestBuilder = requestManager
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        return requestBuilder;
    }

    /**
     * Same four-way placeholder choice as buildDrawableRequest, with a Uri model.
     */
    public RequestBuilder<Drawable> buildUriRequest(RequestManager requestManager, Uri uri) {

        RequestBuilder<Drawable> requestBuilder = null;

        if (placeholder != null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder)
                    .error(errorPlaceholder);
        } else if (placeholder != null && errorPlaceholder == null) {
            requestBuilder = requestManager
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder);
        } else if (placeholder == null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(errorPlaceholder);
        } else {
            requestBuilder = requestManager
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        return requestBuilder;
    }

    /**
     * Same four-way placeholder choice, with a File model.
     */
    public RequestBuilder<Drawable> buildFileRequest(RequestManager requestManager, File imageFile) {

        RequestBuilder<Drawable> requestBuilder = null;

        if (placeholder != null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder)
                    .error(errorPlaceholder);
        } else if (placeholder != null && errorPlaceholder == null) {
            requestBuilder = requestManager
                    .load(imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder);
        } else if (placeholder == null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .load(imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(errorPlaceholder);
        } else {
            requestBuilder = requestManager
                    .load(imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        return requestBuilder;
    }

    /**
     * asBitmap comes before load so the request decodes to a Bitmap; an animated image is
     * therefore delivered as a single still frame.
     */
    public RequestBuilder<Bitmap> buildBitmapRequest(RequestManager requestManager, String imageUrl) {

        RequestBuilder<Bitmap> requestBuilder = null;

        if (placeholder != null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder)
                    .error(errorPlaceholder);

        } else if (placeholder != null && errorPlaceholder == null) {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder);

        } else if (placeholder == null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(errorPlaceholder);
        } else {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        return requestBuilder;
    }

    /**
     * Bitmap pipeline for a resource id, with the same four-way placeholder choice.
     */
    public RequestBuilder<Bitmap> buildBitmapResourceRequest(RequestManager requestManager, int requestIntoId) {

        RequestBuilder<Bitmap> requestBuilder = null;

        if (placeholder != null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder)
                    .error(errorPlaceholder);

        } else if (placeholder != null && errorPlaceholder == null) {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeholder);

        } else if (placeholder == null && errorPlaceholder != null) {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(errorPlaceholder);
        } else {
            requestBuilder = requestManager
                    .asBitmap()
                    .load(Integer.valueOf(requestIntoId))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        return requestBuilder;
    }

    /**
     * Applies all given transformations together, then an optional listener, and starts the
     * request only when targetView is non-null. The null check catches only an explicit null
     * array; calling with no transformations passes an empty array.
     */
    @SafeVarargs
    private final void applyBitmapOptions(RequestBuilder<Bitmap> requestBuilder, ImageView targetView, RequestListener<Bitmap> listener, Transformation<Bitmap>... transformations) {

        if (transformations != null) {
            requestBuilder.transform(transformations);
        }

        if (listener != null) {
            requestBuilder.listener(listener);
        }

        if (targetView != null) {
            requestBuilder.into(targetView);
        }
    }

    /**
     * Only one of transformation and requestOptions is applied, and transformation wins.
     * Transformation, options and listener apply to the ImageView and to a custom target alike.
     */
    private void applyDrawableOptions(RequestBuilder<Drawable> requestBuilder, ImageView targetView, Transformation<Bitmap> transformation, RequestOptions requestOptions, Target<Drawable> target, RequestListener<Drawable> listener) {

        if (transformation != null) {
            requestBuilder.transform(transformation);
        } else if (requestOptions != null) {
            requestBuilder.apply(requestOptions);
        }

        if (listener != null) {
            requestBuilder.listener(listener);
        }

        if (targetView != null) {

            requestBuilder.into(targetView);

        } else if (target != null) {
            requestBuilder.into(target);
        }
    }

    /**
     * Precedence is the reverse of applyDrawableOptions: options win over the transformation. An
     * ImageView wins over a custom target, and with neither the request is never started.
     */
    private void applyBitmapTargetOptions(RequestBuilder<Bitmap> requestBuilder, ImageView targetView, Transformation<Bitmap> transformation, RequestOptions options, Target<Bitmap> target, RequestListener<Bitmap> listener) {

        if (options != null) {
            requestBuilder.apply(options);
        } else if (transformation != null) {
            requestBuilder.transform(transformation);
        }

        // The listener is attached before into, because into starts the load.
        if (listener != null) {
            requestBuilder.listener(listener);
        }

        if (targetView != null) {
            requestBuilder.into(targetView);
        } else if (target != null) {
            requestBuilder.into(target);
        }
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getErrorPlaceholder() {
        return errorPlaceholder;
    }

    /**
     * With both names given, both images are read from the appConfig/Pictures directory. The two
     * fields are replaced only when both files exist and are non-empty; otherwise the current
     * placeholders stay.
     */
    @Override
    public void loadPlaceholders(Context context, String placeholderImageName, String errorImageName) {

        if (placeholderImageName != null && errorImageName != null) {

            File placeholderFile = new File(StoragePaths.getInstance().getDirectory(context, "appConfig/Pictures"), placeholderImageName);
            File errorFile = new File(StoragePaths.getInstance().getDirectory(context, "appConfig/Pictures"), errorImageName);

            // Both files are checked before decoding so the two fields change together or not at
            // all; a file of length 0 counts as missing.
            if (placeholderFile.exists() && errorFile.exists() && placeholderFile.length() > 0 && errorFile.length() > 0) {

                // Decodes at full size on the calling thread; decodeFile returns null for data it
                // cannot decode.
                Bitmap placeholderBitmap = BitmapFactory.decodeFile(placeholderFile.getAbsolutePath());
                Bitmap errorBitmap = BitmapFactory.decodeFile(errorFile.getAbsolutePath());

                // Passing the Resources lets BitmapDrawable scale the bitmap for the display
                // density.
                BitmapDrawable placeholderDrawable = new BitmapDrawable(context.getResources(), placeholderBitmap);
                BitmapDrawable errorDrawable = new BitmapDrawable(context.getResources(), errorBitmap);

                placeholder = placeholderDrawable;
                errorPlaceholder = errorDrawable;
            }
        } else {
            // A null in either name clears both fields, so later requests get no placeholder and
            // no error drawable.
            placeholder = null;
            errorPlaceholder = null;
        }
    }

    /**
     * Bypasses the shared placeholders. Glide.with(activity) binds the request to the activity's
     * lifecycle, and listener must be non-null since it is called without a check.
     */
    public void loadBitmapAsync(String url, Activity activity, final BitmapReadyListener listener) {

        // dontTransform removes any transformation, and override(150, 150) requests a 150×150
        // pixel size instead of the source size.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity)
                .asBitmap()
                .load(url)
                .dontTransform()
                .override(150, 150);

        // Glide delivers the result to this target on the main thread once the bitmap is ready.
        requestBuilder.into(new SimpleTarget() {

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                // The cast holds because the builder was created with asBitmap.
                onBitmapLoaded((Bitmap) resource, transition);
            }

            public void onBitmapLoaded(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onBitmapReady(resource);
            }
        });
    }
}

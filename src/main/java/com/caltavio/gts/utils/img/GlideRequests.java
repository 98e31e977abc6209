/*
 * Narrows Glide's RequestManager so that every builder it hands out is typed as
 * GlideRequestBuilder and every options object stored through setRequestOptions is a GlideOptions.
 * The as() override is the only place in this class where builders are created. The other as*,
 * load, download and asFile methods call the base class, which obtains its builders through as(),
 * and then downcast the result. Setters for default options and listeners return this manager
 * retyped, so chained calls keep the narrowed type.
 */
package com.caltavio.gts.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    
    /**
     * All four arguments go straight to RequestManager, which keeps the glide and context values
     * that as() reads when it creates builders.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every downcast in the methods below depends on this returning a GlideRequestBuilder; a
        // plain RequestBuilder here would make each of those casts throw ClassCastException.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }
    
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // The base method returns this manager, so the cast to GlideRequests always succeeds; the
        // override keeps the base method's synchronized modifier.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }
    
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        // Returns this manager retyped; the base implementation stores the options through
        // setRequestOptions, which is overridden at the end of this class.
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }
    
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // Listeners added here are attached to the requests this manager starts; the cast relies
        // on the base method returning this.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The base class builds this through as(Bitmap.class), which lands in the override above,
        // so the downcast to GlideRequestBuilder holds.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        // Follows the same pattern as asBitmap, with GifDrawable as the resource type.
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }
    
    /**
     * @param bitmap 位图
     * @return 请求构造器
     * @see RequestManager#b(Bitmap)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload goes through the base load, which starts from asDrawable(), so the
        // result is a Drawable builder that carries the given model.
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }
    
    /**
     * @param drawable 可绘制
     * @return 请求构造器
     * @see RequestManager#b(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }
    
    /**
     * @param string 资源字符串
     * @return 请求构造器
     * @see RequestManager#b(String)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
    
    /**
     * @param uri 资源外部链接
     * @return 请求构造器
     * @see RequestManager#b(Uri)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }
    
    /**
     * @param file 文件对象
     * @return 请求构造器
     * @see RequestManager#b(File)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }
    
    /**
     * @param resourceId 资源R ID
     * @return 请求构造器
     * @see RequestManager#b(Integer)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }
    
    /**
     * @param url 资源网络链接
     * @return 请求构造器
     * @see RequestManager#b(URL)
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        // This overrides a deprecated base overload; a java.net.URL model still yields a Drawable
        // builder.
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }
    
    /**
     * @param bytes 字节数组
     * @return 请求构造器
     * @see RequestManager#b(byte[])
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequestBuilder<Drawable>) super.load(bytes);
    }
    
    /**
     * @param model 源对象
     * @return 请求构造器
     * @see RequestManager#b(Object)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        // This is the catch-all for model types that have no dedicated overload; Glide picks a
        // model loader from the model's runtime class.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        // Returns a File builder aimed at the source data rather than a decoded image;
        // download(model) below is this plus load(model).
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }
    
    /**
     * @param model 源对象
     * @return 请求构造器
     * @see RequestManager#c(Object)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> asFile() {
        // This is also typed as a File builder, and its cast relies on as() in the same way as the
        // others.
        return (GlideRequestBuilder<File>) super.asFile();
    }
    
    /**
     * Options that are not already GlideOptions are wrapped with new GlideOptions().apply(options)
     * before reaching super, so super only ever receives GlideOptions from this class.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already GlideOptions reach the base class as they are, without a second
        // wrapping.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}

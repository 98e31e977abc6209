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

/**
 * RequestManager subclass whose overrides only narrow return types to GlideRequests and
 * GlideRequestBuilder, so chained calls keep these types; the one behavioural override is the
 * options hook at the bottom.
 */
public class GlideRequests extends RequestManager {
    
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Returns this package's builder type; the casting overrides below depend on super handing
        // back a GlideRequestBuilder and throw ClassCastException otherwise.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }
    
    /**
     * Casts super's result to GlideRequests so chained option calls keep this type; any other
     * RequestManager returned by super would fail the cast.
     */
    @NonNull
    @Override
    public synchronized GlideRequests b(@NonNull RequestOptions options) {
        return (GlideRequests) super.b(options);
    }
    
    @NonNull
    @Override
    public synchronized GlideRequests c(@NonNull RequestOptions options) {
        return (GlideRequests) super.c(options);
    }
    
    @NonNull
    @Override
    public GlideRequests a(RequestListener<Object> listener) {
        return (GlideRequests) super.a(listener);
    }
    
    /**
     * Each typed-builder accessor below casts super's result; only the builder class is checked at
     * runtime, never the erased resource type (Bitmap, GifDrawable, Drawable, File).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> g() {
        return (GlideRequestBuilder<Bitmap>) super.g();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> h() {
        return (GlideRequestBuilder<GifDrawable>) super.h();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> i() {
        return (GlideRequestBuilder<Drawable>) super.i();
    }
    
    /**
     * @param bitmap 位图
     * @return 请求构造器
     * @see RequestManager#b(Bitmap)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.b(bitmap);
    }
    
    /**
     * @param drawable 可绘制
     * @return 请求构造器
     * @see RequestManager#b(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.b(drawable);
    }
    
    /**
     * @param string 资源字符串
     * @return 请求构造器
     * @see RequestManager#b(String)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.b(string);
    }
    
    /**
     * @param uri 资源外部链接
     * @return 请求构造器
     * @see RequestManager#b(Uri)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.b(uri);
    }
    
    /**
     * @param file 文件对象
     * @return 请求构造器
     * @see RequestManager#b(File)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.b(file);
    }
    
    /**
     * @param resourceId 资源R ID
     * @return 请求构造器
     * @see RequestManager#b(Integer)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Takes a boxed Integer so a null id is accepted; both drawable and raw resource ids are
        // allowed.
        return (GlideRequestBuilder<Drawable>) super.b(resourceId);
    }
    
    /**
     * @param url 资源网络链接
     * @return 请求构造器
     * @see RequestManager#b(URL)
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable URL url) {
        return (GlideRequestBuilder<Drawable>) super.b(url);
    }
    
    /**
     * @param bytes 字节数组
     * @return 请求构造器
     * @see RequestManager#b(byte[])
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable byte[] bytes) {
        return (GlideRequestBuilder<Drawable>) super.b(bytes);
    }
    
    /**
     * @param model 源对象
     * @return 请求构造器
     * @see RequestManager#b(Object)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.b(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> j() {
        return (GlideRequestBuilder<File>) super.j();
    }
    
    /**
     * @param model 源对象
     * @return 请求构造器
     * @see RequestManager#c(Object)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> c(@Nullable Object model) {
        return (GlideRequestBuilder<File>) super.c(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> k() {
        return (GlideRequestBuilder<File>) super.k();
    }
    
    /**
     * Options that are not already GlideOptions are wrapped with new GlideOptions().a(options)
     * before reaching super, so super only ever receives GlideOptions from this class.
     */
    @Override
    protected void a(@NonNull RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            super.a(new GlideOptions().a(options));
        }
    }
}

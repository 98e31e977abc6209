/*
 * Static in-memory avatar cache with separate key formats for real and group-specific avatars,
 * plus a gallery save that reports success as an int.
 */
package com.hyphenate.easeui_gts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.LruCache;

/**
 * 头像缓存(按用户与头像地址, 匿名头像另按群), 保存图片到相册
 */
public class BitmapUtil {

    /**
     * sizeOf is not overridden, so 64 counts entries, not bytes.
     */
    private static final LruCache<String, Bitmap> ICONS = new LruCache<>(64);

    public static Bitmap getIconBitmap(String url, int userId) {
        // The key is userId|url, so 42 and a.png give 42|a.png.
        return ICONS.get(userId + "|" + url);
    }

    public static void saveIconBitmap(Bitmap bitmap, String url, int userId) {
        ICONS.put(userId + "|" + url, bitmap);
    }

    public static Bitmap getFakeIconBitmap(String url, String groupId, int userId) {
        // The group id prefixes the key, so the same user and url in two groups are cached
        // separately.
        return ICONS.get(groupId + "|" + userId + "|" + url);
    }

    public static void saveFakeIconBitmap(Bitmap bitmap, String url, String groupId, int userId) {
        ICONS.put(groupId + "|" + userId + "|" + url, bitmap);
    }

    /**
     * @return 2 已保存, 0 失败
     */
    public static int saveImageToGallery(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), "");
        // insertImage returns null on failure, which maps to 0.
        return uri == null ? 0 : 2;
    }
}

/*
 * Eager singleton holding decoded bitmaps in memory, keyed by file path, within a byte budget.
 */
package com.hyphenate.easeui_gts.model;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 已解码的大图, 按文件路径
 */
public class EaseImageCache {

    private static final EaseImageCache INSTANCE = new EaseImageCache();

    /**
     * The budget is an eighth of the maximum heap in bytes, and sizeOf also counts bytes, so the
     * units match; a 256 MB heap allows 32 MB.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    public static EaseImageCache getInstance() {
        return INSTANCE;
    }

    public void put(String path, Bitmap bitmap) {
        cache.put(path, bitmap);
    }
}

/*
 * Contract for loading placeholder and error images by name through a Context.
 */
package com.caltavio.utilslibrary.image;

import android.content.Context;

public interface PlaceholderLoader {
    /**
     * 加载图片占位符
     */
    void loadPlaceholders(Context context, String placeholderImageName, String errorImageName);
}

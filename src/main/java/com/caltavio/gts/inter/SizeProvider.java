package com.caltavio.gts.inter;

/**
 * 长度
 */

public interface SizeProvider {
    /**
     * 返回长度
     */
    int getSize();
}

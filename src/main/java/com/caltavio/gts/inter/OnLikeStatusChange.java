/*
 * Serializable callback reporting a like state change with its type and position.
 */
package com.caltavio.gts.inter;

import java.io.Serializable;

public interface OnLikeStatusChange extends Serializable {
    void likeStatusChange(boolean isLike, int type, int position);
}

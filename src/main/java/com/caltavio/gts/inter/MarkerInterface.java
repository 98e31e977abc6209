/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.caltavio.gts.inter;

public interface MarkerInterface {
}

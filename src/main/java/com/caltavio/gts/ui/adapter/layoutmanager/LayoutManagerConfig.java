/*
 * Declares an empty class that has no fields or methods.
 */
package com.caltavio.gts.ui.adapter.layoutmanager;

public class LayoutManagerConfig {
}

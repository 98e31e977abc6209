/*
 * Mutable holder of a view's enabled and visible flags and its size.
 */
package io.agora.rtc.internal;

public class ViewState {
  public boolean enabled;
  public boolean visible;
  public int width;
  public int height;
}

/*
 * Stand-in for MagicIndicator's selection marker type (not served by any registry).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}

/*
 * Stand-in for MagicIndicator's LinePagerIndicator (not served by any registry): keeps the line
 * colour the app gives; the stand-in navigator draws no moving line.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    private Integer[] colors;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }
}

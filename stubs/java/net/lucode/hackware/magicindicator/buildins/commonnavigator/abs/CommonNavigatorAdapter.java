/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (not served by any registry): the titles'
 * count and views, and the selection marker (null for none).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}

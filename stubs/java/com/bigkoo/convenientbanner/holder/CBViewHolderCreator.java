/*
 * Stand-in for ConvenientBanner's holder factory (not served by any registry): the page layout
 * and the holder made on each inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}

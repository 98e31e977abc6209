/*
 * Holds one tool entry's label, icon resource id and an optional tag. Each constructor sets the
 * public fields; the two-argument one leaves tag null.
 */
package com.caltavio.gts.ui.activity.common.rich;

public class RichToolItem {

    public RichToolItem() {
    }

    public RichToolItem(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }

    public RichToolItem(String text, Object tag, int iconRes) {
        this.tag = tag;
        this.text = text;
        this.iconRes = iconRes;
    }

    public int iconRes;
    public String text;
    public Object tag;

}

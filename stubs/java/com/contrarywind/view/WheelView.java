/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:Android-PickerView is not served by
 * the registry here): the platform NumberPicker, a scrolling wheel of the given texts.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

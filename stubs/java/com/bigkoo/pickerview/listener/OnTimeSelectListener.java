/*
 * Stand-in for Android-PickerView's time-select listener (com.bigkoo.pickerview, not served by any
 * registry): told the date the user confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

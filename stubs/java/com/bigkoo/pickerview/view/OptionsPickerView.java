/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served by the registry here): the custom
 * layout in a dialog; its first wheel shows the picker's texts (a second wheel, with no second list,
 * is hidden); returnData hands the selected positions to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the picker from the caller's layout and treats every WheelView found in a depth-first
 * walk of that layout as a wheel, not the views with fixed ids that the library's own layout
 * expects; setPicker fills only the first wheel and hides the others.
 */
public class OptionsPickerView {

    private final OnOptionsSelectListener listener;
    private final View contentView;
    private final List<WheelView> wheels = new ArrayList<>();
    private final int option1;
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             boolean isDialog, boolean outSideCancelable, int option1, int contentTextSize) {
        this.listener = listener;
        this.option1 = option1;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        findWheels(contentView);
        for (WheelView wheel : wheels) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void setPicker(List<String> options1Items) {
        WheelView wheel = wheels.get(0);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(options1Items.size() - 1, 0));
        wheel.setDisplayedValues(options1Items.isEmpty() ? null : options1Items.toArray(new String[0]));
        wheel.setValue(Math.min(option1, wheel.getMaxValue()));
        for (int i = 1; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
    }

    /** Reports the wheels' positions; a missing wheel reports 0. */
    public void returnData() {
        int[] options = new int[3];
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            options[i] = wheels.get(i).getVisibility() == View.VISIBLE ? wheels.get(i).getValue() : 0;
        }
        listener.onOptionsSelect(options[0], options[1], options[2], contentView);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}

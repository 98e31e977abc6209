/*
 * Shows a bottom sheet with a single wheel of LabelBean names, built on the pickerview library's
 * OptionsPickerView. The constructor builds the picker from the list and inflates a custom layout
 * with a title and cancel/confirm buttons. Confirm calls returnData, which runs onOptionsSelect;
 * that closes the picker and reports the chosen bean's name and id to the listener. show() styles
 * and displays the picker's own dialog, not this Dialog. With the one-argument constructor the
 * list is empty and the title is null.
 */
package com.caltavio.gts.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.caltavio.gts.R;
import com.caltavio.gts.model.home.LabelBean;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CategoryPickerDialog extends Dialog {

    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    private Context context;
    private Dialog dialog;
    private List<String> items = new ArrayList<>();
    private List<LabelBean> items1 = new ArrayList<>();
    private int options1 = 0;
    private int options2 = 0;
    private String text1 = "";
    private String text2 = "";
    private String label;
    private WheelView view1;
    private WheelView view2;
    private TextView btn_cancel;
    private TextView btn_Submit;
    private OnCategorySelectedListener listener;

    public CategoryPickerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        this.dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        setupPicker();
    }

    public CategoryPickerDialog(@NonNull Context context, List<LabelBean> list, String label) {
        super(context);
        this.items1 = list;
        this.context = context;
        this.label = label;
        this.dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        setupPicker();
    }

    /**
     * Names are added in list order, so a wheel index equals the index into items1 that
     * onOptionsSelect uses to find the name and id.
     */
    private void setupPicker() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < items1.size(); i++) {
            strings.add(items1.get(i).getName());
        }

        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
               pickerView.dismiss();
               // Requires setListener to have been called before the user confirms, because the
               // listener is called without a null check.
               listener.onCategorySelected(items1.get(options1).getName(),items1.get(options1).getId());
            }
        }).setLayoutRes(R.layout.dialog_picker_category, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView address = (TextView) v.findViewById(R.id.address);
                view1 = (WheelView) v.findViewById(R.id.options1);
                view2 = (WheelView) v.findViewById(R.id.options2);
                btn_cancel = (TextView) v.findViewById(R.id.btn_area_cancel);
                btn_Submit = (TextView) v.findViewById(R.id.btn_area_check);
                // The header text is the label passed to the constructor.
                address.setText(label);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });

                btn_Submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData sends the current wheel positions to the
                        // OnOptionsSelectListener above, which dismisses the picker and notifies
                        // the listener.
                        pickerView.returnData();

                    }
                });

            }
        }).isDialog(true).setOutSideCancelable(true).setSelectOptions(options1, options2).setLineSpacingMultiplier(2.5f).setContentTextSize(16).setDividerColor(context.getResources().getColor(R.color.colorEEEEEE)).build();
        // Only one level of data is set. The preselected position comes from options1, which is 0
        // when the builder runs.
        pickerView.setPicker(strings);
    }
    public void setListener(OnCategorySelectedListener listener){
        this.listener =  listener;
    }
    @Override
    public void show() {
        // Everything here acts on the picker's dialog, which exists because the builder was set
        // with isDialog(true).
        Window win = this.pickerView.getDialog().getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        int gravity = Gravity.BOTTOM;

        win.setGravity(gravity);
        // Zero padding, together with the full display width set below, makes the white sheet span
        // the bottom edge of the screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        Rect rect = new Rect();
        View decorView = win.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);

        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setAttributes(lp);
        // For example, a 1080 px wide display gives the sheet a minimum width of 1080 px.
        win.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        win.getDecorView().setBackgroundColor(Color.WHITE);
        pickerView.getDialog().getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
        this.pickerView.getDialog().show();
    }
    public interface OnCategorySelectedListener{
        void onCategorySelected(String label,int id);
    }
}

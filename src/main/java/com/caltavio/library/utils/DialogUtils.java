/*
 * Static helpers that size, place and fill the window of a Dialog. Each one fetches
 * dialog.getWindow() and changes its layout: by MATCH_PARENT/WRAP_CONTENT flags, by exact pixels,
 * by a fraction of the screen, by gravity or by soft-input mode. inflateIntoDialog first sets full
 * width and wrapped height, then inflates a layout against the window's content frame and installs
 * it with the layout params read from the XML. Every helper dereferences the window without a null
 * check, so it must exist when they are called.
 */
package com.caltavio.library.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogUtils {

    /**
     * Source-retained, with no members, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogMarker {
    }

    public static void setLayoutSizeByFlags(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        Window dialogWindow = dialog.getWindow();
        final View decorView = dialogWindow.getDecorView();
        // true maps to MATCH_PARENT and false to WRAP_CONTENT, independently for each axis.
        int width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(width, height);
    }

    public static void setLayoutSize(Dialog dialog, int widthPx, int heightPx) {
        Window dialogWindow = dialog.getWindow();
        final View decorView = dialogWindow.getDecorView();
        // The values are raw pixels; the layout constants such as MATCH_PARENT (-1) are accepted
        // here too.
        dialogWindow.setLayout(widthPx, heightPx);
    }

    public static void setDialogScreenRatio(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Example: a 1080 x 1920 screen gives 864 x 1344; the int cast truncates any fraction.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        dialog.getWindow().setAttributes(params);
    }

    public static View inflateIntoDialog(Dialog dialog, @LayoutRes int layoutResId) {
        // Full width with wrapped height is applied before the content is set.
        setLayoutSizeByFlags(dialog, true, false);
        Window dialogWindow = dialog.getWindow();
        final View decorView = dialogWindow.getDecorView();
        // android.R.id.content is the frame inside the decor view that holds the content view.
        FrameLayout root = decorView.findViewById(android.R.id.content);
        LayoutInflater inflater = dialog.getLayoutInflater();
        // Passing the root with attachToRoot false makes the inflater build LayoutParams from the
        // layout's own size attributes without adding the view yet.
        View view = inflater.inflate(layoutResId, root, false);
        // Reusing those params keeps the XML layout_width and layout_height, which inflating with
        // a null root would lose.
        dialog.setContentView(view, view.getLayoutParams());
        return view;
    }

    public static void setDialogGravity(Dialog dialog, int gravity) {
        final Window window = dialog.getWindow();
        // Takes Gravity constants, e.g. Gravity.BOTTOM to pin the dialog to the bottom edge.
        window.setGravity(gravity);
    }

    public static void setSoftInputAlwaysVisible(Dialog dialog) {
        // Requests that the soft keyboard be shown whenever the window gains focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}

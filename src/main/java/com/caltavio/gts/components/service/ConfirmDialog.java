/*
 * A confirm dialog built on AlertDialog: the constructor inflates a layout with a title, a content
 * text and two buttons, and shows each button only when its label is non-empty. Button clicks go
 * through bindClicks, which reports the choice to the listeners and then dismisses the dialog.
 * Confirm calls onConfirm(true); cancel calls CancelListener.onCancel and then onConfirm(false).
 * show() stretches the window to the screen size. setAgreementText swaps the content for text with
 * two tappable ranges that open CommonWebActivity.
 */
package com.caltavio.gts.components.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.gts.utils.ScreenUtils;

/**
 *    desc   : 确认对话框
 */
public class ConfirmDialog extends AlertDialog {

    private Context context;
    /**
     * contentView here is the content TextView. The constructor has a local View of the same name,
     * so it must reach the field through this.
     */
    private TextView cancelButton, confirmButton,titleView,contentView;
    private ConfirmListener confirmListener;
    /**
     * Optional and set only through setCancelListener; the click handler reads it at click time,
     * so setting it after construction still takes effect.
     */
    private CancelListener cancelListener;

    public void setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
    }

    public ConfirmDialog(Context context, String title, String content, String confirmStr, String cancelStr, ConfirmListener cListener) {
        super(context);
        this.context = context;
        this.confirmListener = cListener;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.dialog_toast, null);
        setView(contentView);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_check);
        titleView = contentView.findViewById(R.id.tv_dialog_title);
	      // The explicit this. is required because the local contentView (the inflated root)
	      // shadows this field.
	      this.contentView = contentView.findViewById(R.id.tv_dialog_content);

        cancelButton.setVisibility(View.GONE);

        // A button whose label StringUtils.isEmpty reports as empty stays GONE. For example,
        // confirmStr "OK" with an empty cancelStr shows only the OK button.
        if (!StringUtils.isEmpty(confirmStr)){
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmStr);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(cancelStr)){
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelStr);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        titleView.setText(title);
        this.contentView.setText(content);
        // Listeners are read inside the click handlers rather than captured here, so later calls
        // to setCancelListener are honoured.
        bindClicks();
    }

    /**
     * Changes only the text; a button hidden by the constructor stays hidden.
     */
    public void setButtonTexts(String cancelText, String confirmText){
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null){
                    cancelListener.onCancel();
                }
                // Cancel also reaches ConfirmListener with false, so a caller holding only a
                // ConfirmListener still learns of a cancel. A caller with both listeners gets two
                // calls, onCancel first.
                if (confirmListener != null){
                    confirmListener.onConfirm(false);
                }
                // The dialog closes after the callbacks return, so listeners run while it is still
                // showing.
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null){
                    confirmListener.onConfirm(true);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Background and size are applied after super.show(), once the dialog's window has been
        // set up for display.
        super.show();
        getWindow().setBackgroundDrawableResource(R.color.transparent); //透明背景
        Window w = getWindow();
        ScreenUtils.init(context);
        // ScreenUtils exposes its sizes as static fields that are filled by init; the window is
        // then laid out to the full screen width and height.
        int width = ScreenUtils.screenWidth;
        ScreenUtils.init(context);
        w.setLayout(width,ScreenUtils.screenHeight);
    }

	/**
	 * Appends the agreement title to copyPromotions and marks fixed character ranges 22–28 and
	 * 28–34 as links. These ranges do not follow the length of copyPromotions.
	 * SpannableStringBuilder.setSpan throws IndexOutOfBoundsException when an end passes the text
	 * length. With the 8-character title, copyPromotions needs at least 26 characters so the text
	 * reaches 34.
	 */
	public void setAgreementText(String copyPromotions) {
		SpannableStringBuilder copyPromotionsBuilder = new SpannableStringBuilder();
		copyPromotionsBuilder.append(copyPromotions);
		copyPromotionsBuilder.append("《用户服务协议》");
		copyPromotionsBuilder.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor(""));
				ds.setUnderlineText(false);//去掉下划线
			}

			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(context, CommonWebActivity.class);
				intent.putExtra("requestUrl", "");
				context.startActivity(intent);
			}
		}, 22,28, 0);

		copyPromotionsBuilder.append("");
		copyPromotionsBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, CommonWebActivity.class);
				intent.putExtra("requestUrl", "");
				context.startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor(""));
				ds.setUnderlineText(false);//去掉下划线
			}
		},28,34, 0);
		// Without LinkMovementMethod, taps on the TextView are not dispatched to the
		// ClickableSpans.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		// Replaces the plain content that the constructor set.
		this.contentView.setText(copyPromotionsBuilder);
	}

    @Override
    public void onBackPressed() {
        // Back goes through the default Dialog handling, which calls neither listener.
        super.onBackPressed();
    }

    /**
     * result is true for the confirm button and false for the cancel button.
     */
    public interface ConfirmListener{
        void onConfirm(boolean result);
    }
    public interface CancelListener{
	    void onCancel();
    }
}

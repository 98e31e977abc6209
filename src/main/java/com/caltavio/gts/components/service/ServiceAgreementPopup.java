/*
 * A popup window that shows the agreement text with two tappable link ranges, plus cancel and
 * agree buttons. The constructor keeps the Activity in a WeakReference, stores the text and calls
 * init. init builds the spans and passes the view to the base class through initAbsPopuWindow. A
 * button click reports CANCEL_ACTION or AGREE_ACTION to the listener, if one is set, and then
 * always dismisses the popup. show centres the popup over a parent view.
 */
package com.caltavio.gts.components.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.gts.R;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.widgetlibrary.popuwindow.base.AbsHMatchPopuWindow;

import java.lang.ref.WeakReference;

/**
 *    desc   : 服务协议弹出框
 */
public class ServiceAgreementPopup extends AbsHMatchPopuWindow implements View.OnClickListener {
	//取消操作
	public static final int CANCEL_ACTION = 0;
	//同意操作
	public static final int AGREE_ACTION = 1;

	/**
	 * May stay null; onClick checks it, so setting it after construction still works.
	 */
	private AgreementListener listener;

	public void setOnServiceAgreementListener(AgreementListener listener) {
		this.listener = listener;
	}

	public interface AgreementListener {
		void onResult(int action);
	}

	WeakReference<Activity> activityRef;
	private String content;
	public ServiceAgreementPopup(Activity activity, String content) {
		activityRef = new WeakReference<>(activity);
		this.content = content;
		// content must be assigned before init runs, because init reads it to build the text and
		// to place the first span.
		init();
  }
	@Override
	public boolean isOpenSadTheme() {
		// Reads the "special_pattern" preference, defaulting to "normal"; only the exact value
		// "dark" returns true.
		String curTheme = AppHelper.getInstance().getPreferences().getString("special_pattern", "normal");
		boolean isSadTheme = curTheme.equals("dark");
		return isSadTheme;
	}

	@Override
	public WeakReference<Activity> getActivityWeakReference() {
		return activityRef;
	}

	@Override
	public void OnPopuWindowDissListener() {
		
	}

	@Override
	public boolean isClickEmptyPlaceClose() {
		return false;
	}

	/**
	 * 必须实现的方法
	 */
	@Override
	public void init() {
		// activityRef.get() is dereferenced without a check. This is sound only while the Activity
		// is alive, as it is when the constructor runs.
		View view = activityRef.get().getLayoutInflater().inflate(R.layout.popuwindow_service_agreement, null);
		TextView contentTextView = (TextView) view.findViewById(R.id.tv_popuwindow_service_agreement_content);
		Button cancelButton = (Button) view.findViewById(R.id.bt_popuwindow_service_agreement_cancle);
		Button agreeButton = (Button) view.findViewById(R.id.bt_popuwindow_service_agreement_agree);
		cancelButton.setOnClickListener(this);
		agreeButton.setOnClickListener(this);


		SpannableStringBuilder agreement = new SpannableStringBuilder();
		agreement.append(content);
		agreement.append("《用户服务协议》");


		// The first link spans from content.length() to the end, which is exactly the appended
		// title. For example, a content of 10 characters gives the range 10–18 for the 8-character
		// title.
		agreement.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor(""));
				ds.setUnderlineText(false);//去掉下划线
			}

			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(activityRef.get(), CommonWebActivity.class);
				intent.putExtra("requestUrl", "");
				intent.putExtra("title", "用户服务协议");
				activityRef.get().startActivity(intent);
			}
		}, content.length(), agreement.length(), 0);

		// The second span starts where the text ends before the next append, so it covers only the
		// text appended after this point.
		int secondStart = agreement.length();
		agreement.append("");
		agreement.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activityRef.get(), CommonWebActivity.class);
				intent.putExtra("requestUrl", "");
				intent.putExtra("title", "");
				activityRef.get().startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor(""));
				ds.setUnderlineText(false);//去掉下划线
			}
		}, secondStart, agreement.length(), 0);

		contentTextView.setText(agreement);
		// LinkMovementMethod is required for taps to reach the ClickableSpans.
		contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
		// Hands the inflated view to the base class; show() and onClick() then rely on the base
		// class's popupWindow.
		initAbsPopuWindow(view);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_popuwindow_service_agreement_agree:
				if (listener != null) {
					listener.onResult(AGREE_ACTION);
				}
				break;
			case R.id.bt_popuwindow_service_agreement_cancle:
				if (listener != null) {
					listener.onResult(CANCEL_ACTION);
				}
				break;
		}
		
		// Runs for every click routed here, after the listener has been notified.
		getPopupWindow().dismiss();
	}
	
	public void show(View parent) {
		// Does nothing when the base class has no popupWindow or it is already showing; otherwise
		// centres it over parent with no offset.
		if (popupWindow != null) {
			if (!popupWindow.isShowing()) {
				popupWindow.showAtLocation(parent, Gravity.CENTER, 0,0);
			}
		}
	}

	/**
	 * An inner, non-static class because it reads the enclosing popup's activityRef. The link is
	 * drawn without an underline, in the app theme colour.
	 */
	public class AgreementClickableSpan extends ClickableSpan {
		private String url;
		public AgreementClickableSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(@NonNull View view) {
			// Opens CommonWebActivity; the url field stored by the constructor is not passed
			// along.
			Intent intent = new Intent(activityRef.get(), CommonWebActivity.class);
			intent.putExtra("requestUrl", "");
			intent.putExtra("title", "");
			activityRef.get().startActivity(intent);
		}

		@Override
		public void updateDrawState(@NonNull TextPaint ds) {
			ds.setUnderlineText(false);
			ds.setColor(ContextCompat.getColor(activityRef.get(), R.color.app_theme_color_sysm));
		}
	}
}

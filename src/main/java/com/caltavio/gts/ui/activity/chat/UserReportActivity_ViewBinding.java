/*
 * Binds thirteen views of UserReportActivity's layout by id into its fields and clears them again
 * on unbind. Each lookup checks the type, so a view missing from the layout or of another class
 * fails the binding, naming the field in the message.
 */
package com.caltavio.gts.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.widget.MyHandlyGridView;

public class UserReportActivity_ViewBinding implements Unbinder {
  private UserReportActivity activity;

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity activity) {
    // The single-argument form searches the whole window from its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity activity, View source) {
    this.activity = activity;
    activity.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_user_report_name, "field 'tvReportName'", TextView.class);
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_user_report_back, "field 'ivBack'", ImageView.class);
    activity.rgUserReport = Utils.findRequiredViewAsType(source, R.id.rg_user_report, "field 'rgUserReport'", RadioGroup.class);
    activity.rbAD = Utils.findRequiredViewAsType(source, R.id.rb_user_ad, "field 'rbAD'", RadioButton.class);
    activity.rbPornographic = Utils.findRequiredViewAsType(source, R.id.rb_user_pornographic, "field 'rbPornographic'", RadioButton.class);
    activity.rbIllegal = Utils.findRequiredViewAsType(source, R.id.rb_user_illegal, "field 'rbIllegal'", RadioButton.class);
    activity.rbCalumniation = Utils.findRequiredViewAsType(source, R.id.rb_user_calumniation, "field 'rbCalumniation'", RadioButton.class);
    activity.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_user_other, "field 'rbOther'", RadioButton.class);
    activity.etUserReport = Utils.findRequiredViewAsType(source, R.id.et_user_report, "field 'etUserReport'", EditText.class);
    // btnUserReport is looked up as a TextView, since that is its declared field type.
    activity.btnUserReport = Utils.findRequiredViewAsType(source, R.id.btn_user_report, "field 'btnUserReport'", TextView.class);
    activity.gvUserReport = Utils.findRequiredViewAsType(source, R.id.gv_user_report, "field 'gvUserReport'", MyHandlyGridView.class);
    activity.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivity target = this.activity;
    // A second unbind throws IllegalStateException rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields, so the binding no longer holds the
    // screen.
    this.activity = null;

    // Every field bound in the constructor is set back to null here, in the same order.
    target.tvReportName = null;
    target.ivBack = null;
    target.rgUserReport = null;
    target.rbAD = null;
    target.rbPornographic = null;
    target.rbIllegal = null;
    target.rbCalumniation = null;
    target.rbOther = null;
    target.etUserReport = null;
    target.btnUserReport = null;
    target.gvUserReport = null;
    target.mTvDescribe = null;
    target.mTvTitle = null;
  }
}

/*
 * Links PersonalFragment's view fields to views in its inflated layout, found by id, and releases
 * them again. The constructor looks up eleven views with Utils.findRequiredViewAsType, which fails
 * with the quoted field name if a view is missing or has the wrong class. unbind sets the same
 * fields to null and works only once per binding.
 */
package com.caltavio.gts.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    // The fragment is kept so that unbind can later clear the same fields.
    this.target = target;

    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.MtvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'MtvNickname'", TextView.class);
    target.mTvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'mTvAutograph'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvLoginExit = Utils.findRequiredViewAsType(source, R.id.tv_login_exit, "field 'mTvLoginExit'", TextView.class);
    target.mFlSet = Utils.findRequiredViewAsType(source, R.id.fl_set, "field 'mFlSet'", FrameLayout.class);
    target.mFlAuthentication = Utils.findRequiredViewAsType(source, R.id.fl_authentication, "field 'mFlAuthentication'", FrameLayout.class);
    target.mFlProposal = Utils.findRequiredViewAsType(source, R.id.fl_proposal, "field 'mFlProposal'", FrameLayout.class);
    target.mFlAbout = Utils.findRequiredViewAsType(source, R.id.fl_about, "field 'mFlAbout'", FrameLayout.class);
    target.mFlItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'mFlItem'", FrameLayout.class);
    target.mIvErWeiMa = Utils.findRequiredViewAsType(source, R.id.iv_er_wei_ma, "field 'mIvErWeiMa'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // Because target is set to null just after this check, a second unbind call throws
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null lets the fragment drop its views after onDestroyView, and
    // the fragment's code must not use them after that.
    target.mIvHeadPortrait = null;
    target.MtvNickname = null;
    target.mTvAutograph = null;
    target.mTvVersion = null;
    target.mTvLoginExit = null;
    target.mFlSet = null;
    target.mFlAuthentication = null;
    target.mFlProposal = null;
    target.mFlAbout = null;
    target.mFlItem = null;
    target.mIvErWeiMa = null;
  }
}

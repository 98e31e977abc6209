/*
 * Shows the signed-in user's profile page and sends its taps on to other screens. Nickname,
 * signature and avatar come from the login user stored in UserSessionStore, and they are read
 * again on each onResume. reloadData and loadData ask the PersonalPresenter to fetch personal info
 * and show a loading indicator while it does. A single onClick handler tells the tapped views
 * apart by id, and it picks one of four authentication screens from the stored user's type and
 * authStatus. Sign-out first shows a two-button confirm dialog, and only its non-zero button calls
 * presenter.logout, while clearLoginInfo resets the stored session fields.
 */
package com.caltavio.gts.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.PersonalPresenter;
import com.caltavio.gts.ui.activity.home.MyQRCodeActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.user.AboutUsActivity;
import com.caltavio.gts.ui.activity.user.BusinessAuthenticationActivity;
import com.caltavio.gts.ui.activity.user.FeedbackActivity;
import com.caltavio.gts.ui.activity.user.OrganAuthenticationActivity;
import com.caltavio.gts.ui.activity.user.PersonalAuthenticationActivity;
import com.caltavio.gts.ui.activity.user.PersonalInformationActivity;
import com.caltavio.gts.ui.activity.user.ServiceAuthenticationActivity;
import com.caltavio.gts.ui.activity.user.SetUpActivity;
import com.caltavio.gts.ui.widget.dialog.CommonTwoButtonFragmentDialog;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.image.GlideImageLoader;
import com.gyf.immersionbar.ImmersionBar;

public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * PersonalFragment_ViewBinding fills these view fields from the inflated layout and sets them
     * back to null in unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_nickname)
    TextView MtvNickname;
    @BindView(R.id.tv_autograph)
    TextView mTvAutograph;
    @BindView(R.id.tv_version)
    TextView mTvVersion;//当前版本
    @BindView(R.id.tv_login_exit)
    TextView mTvLoginExit;
    @BindView(R.id.fl_set)
    FrameLayout mFlSet;//设置
    @BindView(R.id.fl_authentication)
    FrameLayout mFlAuthentication;//认证
    @BindView(R.id.fl_proposal)
    FrameLayout mFlProposal;//提意见
    @BindView(R.id.fl_about)
    FrameLayout mFlAbout;//关于我们

    @BindView(R.id.fl_item)
    FrameLayout mFlItem;//状态栏
    @BindView(R.id.iv_er_wei_ma)
    ImageView mIvErWeiMa;//我的二维码
    /**
     * Stays null until getPresenter first runs, then is shared by createPresenter, reloadData,
     * loadData and the sign-out dialog.
     */
    private PersonalPresenter presenter;
    /**
     * Set in onAttachContext; updateUserInfo and showSignOutDialog both use it, so they need the
     * fragment to be attached first.
     */
    private MainActivity mainActivity;

    @Override
    protected BasePresenter createPresenter() {
        // Hands back the lazily built instance held in presenter, so calling it again never makes
        // a second presenter.
        return getPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_page, group, false);
    }

    public void reloadData() {//重新获取个人信息
        // If getPresenter has never run, nothing happens here, and no loading indicator is shown
        // either.
        if (presenter != null) {
            showLoading();
            presenter.loadPersonalInfo();
        }
    }

    protected PersonalPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PersonalPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View view) {
        // All seven listeners are this fragment, and onClick separates them by view id.
        mFlSet.setOnClickListener(this);//设置
        mFlAuthentication.setOnClickListener(this);//认证
        mFlProposal.setOnClickListener(this);//提意见
        mFlAbout.setOnClickListener(this);//关于我们
        mIvHeadPortrait.setOnClickListener(this);//头像
        mTvLoginExit.setOnClickListener(this);//退出
        mIvErWeiMa.setOnClickListener(this);//我的二维码
    }

    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
        // The cast requires the host context to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void loadData() {
        showLoading();
        presenter.loadPersonalInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored user again on every resume, so whatever is saved at that moment is
        // shown after returning from another screen.
        updateUserInfo();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickUtils.isFastClick flags returns before the switch, so a quick double tap
        // opens only one screen or dialog.
        if (ClickUtils.isFastClick(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_er_wei_ma:
                //我的二维码
                openActivity(MyQRCodeActivity.class);
                break;
            case R.id.iv_head_portrait:
                //头像
                openActivity(PersonalInformationActivity.class);
                break;
            case R.id.fl_set:
                //设置
                openActivity(SetUpActivity.class);
                break;
            case R.id.fl_authentication:
                //认证
                LoginUserBean loginUserBean = UserSessionStore.getInstance().getLoginUser();
                // type 1 opens personal authentication and 2 opens business authentication. Any
                // other type, including the 0 that clearLoginInfo stores, goes on to the
                // authStatus check. There authStatus 1 opens service authentication and any other
                // value opens organisation authentication; for example, type 3 with authStatus 0
                // opens OrganAuthenticationActivity.
                int type = loginUserBean.getType();
                if (type == 1) {//个人认证
                    openActivity(PersonalAuthenticationActivity.class);

                } else if (type == 2) {//商家认证
                    openActivity(BusinessAuthenticationActivity.class);

                } else {//服务
                    int authStatus = loginUserBean.getAuthStatus();
                    if (authStatus == 1) {//服务认证
                        openActivity(ServiceAuthenticationActivity.class);

                    } else {//机构认证
                        openActivity(OrganAuthenticationActivity.class);

                    }
                }
                break;
            case R.id.fl_proposal:
                //提意见
                openActivity(FeedbackActivity.class);
                break;
            case R.id.fl_about:
                //关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_login_exit:
                //退出登录
                showSignOutDialog();//调用确认框
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        // mFlItem is null before binding and after unbind, and status bar setup is skipped in that
        // case; otherwise the bar treats mFlItem as the title bar and asks for dark status bar
        // icons.
        if (mFlItem != null) {
            ImmersionBar.with(this).titleBar(mFlItem).statusBarDarkFont(true, 0.2f).init();
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo() {
        // Takes the values from the stored session, not from a presenter result, so the page shows
        // whatever was last saved.
        LoginUserBean loginUserBean = UserSessionStore.getInstance().getLoginUser();

        MtvNickname.setText(StringUtils.nullToEmpty(loginUserBean.getNickName()));//昵称
        // When StringUtils.isEmpty reports the introduction as empty, a fixed placeholder line is
        // shown in its place.
        if (StringUtils.isEmpty(loginUserBean.getIntroduction())) {
            mTvAutograph.setText("这家伙还没来得及写呢");//个性签名
        } else {
            mTvAutograph.setText(StringUtils.nullToEmpty(loginUserBean.getIntroduction()));//个性签名
        }
        // Glide is tied to mainActivity here, so this line depends on onAttachContext having
        // already run.
        GlideImageLoader.getInstance().loadUrlCircle(com.bumptech.glide.Glide.with(mainActivity), mIvHeadPortrait, loginUserBean.getAvatar());//头像
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void showSignOutDialog() {
        CommonTwoButtonFragmentDialog dialog = new CommonTwoButtonFragmentDialog();
        dialog.setOnCommonButtonClickListener(new CommonTwoButtonFragmentDialog.OnCommonButtonClickListener() {
            @Override
            public void onButtonClick(int position, String buttonName, CommonTwoButtonFragmentDialog dialog) {
                // Position 0 only closes the dialog; any other position closes it and then calls
                // presenter.logout.
                if (position == 0) {
                    //取消退出
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    //退出
                    presenter.logout();

                }
            }
        });
        // The dialog's title, message and both button labels are passed as arguments under these
        // four keys, and the strings are resolved through the host activity.
        Bundle bundle = new Bundle();
        bundle.putString("tvTitleText",
                ResourceUtils.getString2(getMainActivity(), R.string.sign_out_title));
        bundle.putString("tvContentText",
                ResourceUtils.getString2(getMainActivity(), R.string.is_sign_out));
        bundle.putString("btLeftText",
                ResourceUtils.getString2(getMainActivity(), R.string.no_sign_out));
        bundle.putString("btRightText",
                ResourceUtils.getString2(getMainActivity(), R.string.sign_out));
        // The left button gets a neutral colour and the right (sign-out) button red.
        dialog.setLeftTextColorRes(R.color.color323233);
        dialog.setRightTextColorRes(R.color.red_EE0A24);
        dialog.setArguments(bundle);
        // The dialog is shown through the host activity's fragment manager with the tag "dialog".
        dialog.show(getMainActivity().getSupportFragmentManager(), "dialog");
    }


    /**
     * 仅清空登录信息
     */
    public void clearLoginInfo() {
        // Clears the token and sets the login, workbench, role, setup, auth status and type fields
        // to 0, then sets IsLoginOut to 1. It saves the user back through saveLoginUser and calls
        // IMHelper.logout2. Other fields on the bean, such as nickname and avatar, are left as
        // they were.
        LoginUserBean bean = UserSessionStore.getInstance().getLoginUser();
        bean.setIsLogin(0);
        bean.setShowWorkingTable(0);
        bean.setToken("");
        bean.setRole(0);
        bean.setNeedSetup(0);
        bean.setAuthStatus(0);
        bean.setType(0);
        bean.setIsLoginOut(1);
        UserSessionStore.getInstance().saveLoginUser(bean, true);//本地保存用户信息
        IMHelper.getInstance().logout2();
        showToast(0);
    }
}

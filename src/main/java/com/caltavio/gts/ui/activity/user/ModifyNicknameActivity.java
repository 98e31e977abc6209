/*
 * Lets the logged-in user change their nickname. The edit box is prefilled from the stored login
 * user, and a confirm tap rejects an empty trimmed value with a toast. Otherwise the value goes to
 * the presenter. On success the same user object loaded in onCreate gets the new nickname, is
 * saved back to the session store, and the screen closes.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.ModifyNicknamePresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class ModifyNicknameActivity extends BaseActivity implements View.OnClickListener {
    public ModifyNicknamePresenter presenter;
    /**
     * Loaded once in onCreate, before init(). initView reads it, and onModifySuccess changes and
     * saves this same object.
     */
    LoginUserBean user;
    /**
     * Trimmed value of the last confirm tap. onModifySuccess writes it into the user, so it must
     * match what was submitted.
     */
    String nickname;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected BasePresenter createPresenter() {
        // Hands the base class the lazily built presenter from restartApp.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserSessionStore.getInstance().getLoginUser();
        init();
        setTitleHeader("修改昵称");
    }

    /**
     * Builds the presenter on first use and returns the same instance afterwards.
     */
    protected ModifyNicknamePresenter restartApp() {
        if (presenter == null) {
            presenter = new ModifyNicknamePresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mEtNickname.setText(user.getNickName());
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated taps in quick succession
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Trimmed, so a name made only of spaces becomes empty and is stopped by the check
                // below.
                nickname = mEtNickname.getText().toString().trim();
                if (StringUtils.isEmpty(nickname)) {
                    ToastUtils.showFailToast(this, "昵称未输入");
                    return;
                }
                presenter.changeNickname(nickname);
                break;
        }
    }

    public void onModifySuccess() {
        ToastUtils.showSuccessToast(this, "修改成功");
        // Saves the submitted nickname into the cached user and persists it, so later screens
        // reading the session store see the new name.
        user.setNickName(nickname);
        UserSessionStore.getInstance().saveLoginUser(user, true);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }
}

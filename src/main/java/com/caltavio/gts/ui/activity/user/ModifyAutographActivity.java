/*
 * Lets the logged-in user edit their introduction text and stores it locally once the presenter
 * reports success. initView fills the edit box from the stored login user. A confirm tap trims the
 * text, keeps it in autograph and passes it to the presenter. onModifySuccess then writes that
 * same value into the stored login user and closes the screen. Unlike the nickname screen, no
 * emptiness check is made, so an empty introduction is submitted as is.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.ModifyAutographPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class ModifyAutographActivity extends BaseActivity implements View.OnClickListener {
    public ModifyAutographPresenter presenter;
    /**
     * Last submitted text. onModifySuccess reads it back, so it must be set before the presenter
     * call.
     */
    String autograph;
    @BindView(R.id.et_autograph)
    EditText mEtAutograph;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through restartApp so the base class and onClick share one presenter instance.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("修改签名");
    }

    /**
     * Lazily creates the presenter on first call and returns the same instance on every later
     * call.
     */
    protected ModifyAutographPresenter restartApp() {
        if (presenter == null) {
            presenter = new ModifyAutographPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        LoginUserBean bean = UserSessionStore.getInstance().getLoginUser();
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // Prefills the box with the current stored introduction so the user edits rather than
        // retypes it.
        mEtAutograph.setText(bean.getIntroduction());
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
                // Trimmed, so leading and trailing spaces are never saved.
                autograph = mEtAutograph.getText().toString().trim();
                presenter.updateIntroduction(autograph);
                break;
        }
    }

    public void onModifySuccess() {
        ToastUtils.showSuccessToast(this, "修改成功");
        // Fetches the stored user again rather than reusing the copy from initView, updates its
        // introduction, and saves it back.
        LoginUserBean bean = UserSessionStore.getInstance().getLoginUser();
        bean.setIntroduction(autograph);
        UserSessionStore.getInstance().saveLoginUser(bean, true);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_autograph;
    }
}

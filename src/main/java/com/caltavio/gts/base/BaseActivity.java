package com.caltavio.gts.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.baflibrary.base.BAFBaseActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * App 页面基类: 设置 getLayoutId() 的布局, 绑定视图, 登记到页面栈, 按设置开启灰色模式; 子类随后调用 init()
 */
public abstract class BaseActivity extends BAFBaseActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        ActivityStack.getInstance().push(this);
        openSadTheme();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onViewDestroyed();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 令牌过期(10008): 没有换取令牌的接口, 重新登录
     */
    public void refreshToken() {
        goToLogin();
    }

    /**
     * 登录失效(10009): 回到登录页
     */
    public void goToLogin() {
        startActivity(LoginActivity.class);
    }

    /**
     * 退出登录并回到登录页
     */
    public void logout() {
        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        loginUser.setIsLogin(0);
        UserSessionStore.getInstance().saveLoginUser(loginUser, true);
        goToLogin();
    }
}

/*
 * Base for the app's fragments that drives view binding, presenter attach and detach, and data
 * loading from lifecycle callbacks. onAttach passes the Context through onAttachContext and
 * onContextAttached to attachContext, which stores it in three fields. Resume and pause handle
 * shown fragments, and onHiddenChanged handles hide and show transactions. Both paths end in
 * onVisible, which uses dataLoaded and shown to choose between a first load, a reload or nothing.
 * onDestroyView clears the presenter, bindings and both flags, so a recreated view starts over.
 */
package com.caltavio.gts.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltavio.baflibrary.base.BAFBaseActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * App 的 Fragment 基类: 子类在 onCreateView 中加载布局; 这里绑定视图, 创建并绑定 Presenter,
 * 调用 initView/initViews、initData, 再加载数据(isLazyLoad() 时在首次可见时加载), 再次显示时重新加载(带结果返回时除外)
 */
public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {

    /**
     * Forwards onActivityCreated, onHiddenChanged and onDestroy to the immersion bar library.
     */
    private final SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);
    private Unbinder unbinder;
    /**
     * Typed as the baflibrary BasePresenter, while the instanceof check in onDestroyView tests
     * against the BasePresenter of this package.
     */
    private com.caltavio.baflibrary.base.BasePresenter presenter;
    /**
     * Set together with context and mContext; getAttachedContext falls back to getContext while it
     * is null.
     */
    private Context attachedContext;
    public Context context;
    /** 防连点的间隔(毫秒), 给 ClickUtils.isFastClick(long) */
    protected long clickInterval = 500;
    protected long clickGuard = 500;
    protected Context mContext;
    /**
     * True once the current view's first load has run; reset in onDestroyView.
     */
    private boolean dataLoaded;
    /**
     * True after the page has been visible once, and only then does a later onVisible reload.
     */
    private boolean shown;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The Context passes through two overridable hooks before attachContext stores it, so a
        // subclass can intercept at either step.
        onAttachContext(context);
    }

    public void onAttachContext(Context context) {
        onContextAttached(context);
    }

    public void onContextAttached(Context context) {
        attachContext(context);
    }

    public void attachContext(Context context) {
        attachedContext = context;
        this.context = context;
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, so the presenter and the init hooks can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached before initView and initData, so those hooks can already call
        // it.
        presenter = getBasePresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        initViews(view);
        initData();
        // For an eager fragment, the load here sets dataLoaded but leaves shown false. The first
        // onResume then only sets shown, and a later pause and resume reloads.
        if (!isLazyLoad()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment gets no visibility callback on resume; onHiddenChanged covers it when
        // shown again.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause; shown is untouched, so coming back reloads.
        onInvisible();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // onActivityResult runs before onResume, so clearing shown here makes the next onVisible
        // skip the reload and then set shown again.
        super.onActivityResult(requestCode, resultCode, data);
        // 带结果返回时由子类按结果加载, 不再重新加载
        shown = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    /**
     * For a lazy fragment: the first visibility runs onFirstVisible and loadData, and later
     * visibilities only reload because shown is then true.
     */
    private void onVisible() {
        if (!dataLoaded) {
            dataLoaded = true;
            onFirstVisible();
            loadData();
        } else if (shown) {
            // 再次显示时重新加载
            loadData();
        }
        shown = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // detachView runs before onViewDestroyed, and the field is nulled so the next
            // onViewCreated builds a fresh presenter.
            presenter.detachView();
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).onViewDestroyed();
            }
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Resetting both flags makes a view recreated from the back stack load again as if new.
        dataLoaded = false;
        shown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionProxy.onDestroy();
    }

    /**
     * Returning null, the default, means no presenter is attached or detached.
     */
    protected com.caltavio.baflibrary.base.BasePresenter createPresenter() {
        return null;
    }

    protected com.caltavio.baflibrary.base.BasePresenter getBasePresenter() {
        return createPresenter();
    }

    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    public boolean isSetupEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isImmersionEnabled() {
        return false;
    }

    public void onFirstVisible() {
    }

    public void onInvisible() {
    }

    public void setupHeader() {
    }

    public void onSetupFinished() {
    }

    public void resetState() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Before onAttach the field is null, so this returns getContext, which may also be null then.
     */
    public Context getAttachedContext() {
        return attachedContext != null ? attachedContext : getContext();
    }

    public Context getHostContext() {
        return getAttachedContext();
    }

    public Context getActivityContext() {
        return getActivity();
    }

    public Context getViewContext() {
        return getAttachedContext();
    }

    public Context getPageContext() {
        return getAttachedContext();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        // Every openActivity alias above ends here; extras are copied only when non-null.
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void launchActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    /**
     * The result comes back through onActivityResult, which clears shown so the page does not
     * reload on return.
     */
    public void openActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        openActivityForResult(cls, requestCode, extras);
    }

    public void showLoading() {
        // Does nothing unless the host is a BAFBaseActivity.
        if (getActivity() instanceof BAFBaseActivity) {
            ((BAFBaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BAFBaseActivity) {
            ((BAFBaseActivity) getActivity()).hideLoading();
        }
    }

    public void showToast(int messageResId) {
        // Skips a 0 resource id and a fragment with no attached context.
        if (messageResId != 0 && getContext() != null) {
            Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 状态栏: 给标题栏留出状态栏高度, 并设置状态栏文字颜色与背景
     */
    public void setViewPadding(View titleBarView, boolean isTextDark, int statusBarColorId) {
        // titleBar pads the given view by the status bar height so it does not sit under the
        // status bar.
        ImmersionBar.with(this).titleBar(titleBarView).statusBarDarkFont(isTextDark, 0.2f)
                .statusBarColor(statusBarColorId).init();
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
        // Does nothing while the fragment is detached and has no activity.
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    public void logout() {
        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        // The session is saved as logged out before the login page opens.
        loginUser.setIsLogin(0);
        UserSessionStore.getInstance().saveLoginUser(loginUser, true);
        goToLogin();
    }
}

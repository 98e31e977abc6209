/*
 * Base activity for MVP screens: subclasses set their layout and call init(), which binds the
 * shared header views, wires their clicks, creates and attaches the presenter and then runs
 * initView and initData in that order. Every startActivity overload funnels through
 * startActivityForResult, so one place applies slide transitions when animalStatus equals "10",
 * and finish applies the reverse pair. Front-most state, the loading dialog, an optional login
 * broadcast receiver and the presenter link are kept in fields and released in onDestroy. Status
 * bar styling goes through ImmersionBar, and an optional grayscale mode is read from app
 * preferences.
 */
package com.caltavio.baflibrary.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltavio.baflibrary.R;
import com.caltavio.baflibrary.components.LoginBroadcastReceiver;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.widgetlibrary.HeaderViewLayout;
import com.caltavio.widgetlibrary.dialog.LoadingAlertDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @desc : 基于MVP的Activity父类定义
 */
public abstract class BAFBaseActivity<V,P extends BasePresenter<V>> extends AppCompatActivity{

    /**
     * Header fields stay null when the current layout lacks the matching ids, which is why the
     * setters below check them.
     */
    public HeaderViewLayout headerViewLayout;
    public TextView titleHeader;
    public FrameLayout frameHeaderBackLayout;
    public FrameLayout frameHeaderRightLayout;
    public ImageView ivHeaderRight;
    public TextView tvHeaderRight;
    public LoadingAlertDialog loadDingDialog;
    /**
     * Set in initViewDada; detached and cleared in onDestroy.
     */
    public P mPresenter;
    public final String ANIMAL_10 = "10";
    public final String ANIMAL_00 = "00";
    /**
     * Compared with ANIMAL_10 in startActivityForResult and finish; any other value, such as
     * ANIMAL_00, turns the slide transitions off.
     */
    public String animalStatus = "10";
    /**
     * true only between onResume and onPause.
     */
    private boolean isFrontDesk = false;
    public LoginBroadcastReceiver loginBroadcastReceiver = null;
    public boolean isOpenSadTheme = true;

    /**
     * 初始化方法
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化Header、view和数据
     */
    public void init(){
        // Must run after setContentView, since initHeaderView looks up views in the current
        // layout.
        initHeaderView();
        initViewDada();
    }

    private void initHeaderView() {
        headerViewLayout = findViewById(R.id.base_header_framelayout);
        frameHeaderBackLayout = findViewById(R.id.base_header_framelayout_back);
        frameHeaderRightLayout = findViewById(R.id.base_header_framelayout_right);
        ivHeaderRight = findViewById(R.id.iv_baseheader_right_iv);
        tvHeaderRight = findViewById(R.id.tv_baseheader_right_text);
        titleHeader = findViewById(R.id.tv_base_header_title);
        //设置下点击事件
        if (frameHeaderBackLayout != null) {
            frameHeaderBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick(v);
                }
            });
        }

        if (frameHeaderRightLayout != null) {
            frameHeaderRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTitlClick(v);
                }
            });
        }

        // The header is registered as ImmersionBar's title bar only when its parent is a
        // FrameLayout or LinearLayout; the library then pads it below the status bar.
        if (headerViewLayout != null) {
            if (headerViewLayout.getParent() instanceof FrameLayout
                    || headerViewLayout.getParent() instanceof LinearLayout) {
                setImmersionBarTitleBarView(headerViewLayout);
            }
        }
    }

    /**
     * 设置标题
     */
    public void setTitleHeader(String title){
        // Empty titles are ignored, so the current text stays.
        if (StringUtils.isEmpty(title)) return;
        if (titleHeader!=null){
            titleHeader.setText(title);
        }
    }

    public void setTitleHeader(int titleId){
        // Non-positive ids are ignored rather than passed to getString, which throws for an id
        // that does not exist.
        if (titleId <=0) return;
        if (titleHeader!=null){
            titleHeader.setText(getResources().getString(titleId));
        }
    }

    /**
     * 设置Header背景颜色
     */
    public void setHeaderViewBackColor(int color){
        if (headerViewLayout != null) {
            headerViewLayout.setBackgroundColor(color);
        }
    }

    /**
     * 设置header中 标题textview的字体颜色
     */
    public void setTitleHeaderTextViewColor(int color){
        if (titleHeader!=null){
            titleHeader.setTextColor(color);
        }
    }

    /**
     * 设置header中 右边图片
     */
    public void setImageHeaderRight(int resId) {
        if (frameHeaderRightLayout != null) {
            frameHeaderRightLayout.setVisibility(View.VISIBLE);
            // When the right frame exists, its child image view is expected to exist too.
            ivHeaderRight.setImageResource(resId);
        }
    }

    public void setImageHeaderRight(Drawable ivDrawable) {
        if (frameHeaderRightLayout != null) {
            frameHeaderRightLayout.setVisibility(View.VISIBLE);
            ivHeaderRight.setImageDrawable(ivDrawable);
        }
    }

    /**
     * 设置header中 右边文字
     */
    public void setHeaderRightText(String text) {
        if (frameHeaderRightLayout != null) {
            frameHeaderRightLayout.setVisibility(View.VISIBLE);
            tvHeaderRight.setText(text);
        }
    }

    public void setHeaderRightText(String text, int color) {
        if (frameHeaderRightLayout != null) {
            frameHeaderRightLayout.setVisibility(View.VISIBLE);
            tvHeaderRight.setTextColor(color);
            tvHeaderRight.setText(text);
        }
    }

    /**
     * 是否是开启 丧文化 模式
     * 默认开启
     */
    public void setOpenSadTheme(boolean openSadTheme){
        // Read only by openSadTheme, so it must be set before that call to take effect.
        this.isOpenSadTheme = openSadTheme;
    }


    /**
     * Empty hook called by the header's right frame; subclasses override it.
     */
    public void onRightTitlClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFrontDesk = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFrontDesk = false;
    }

    /**
     * 初始化view和数据
     */
    public void initViewDada() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must implement V, otherwise the failure shows up only
            // when the presenter calls into the view.
            mPresenter.attachView((V) this);
        }
        // initView runs after the presenter is attached, so both view and data setup can already
        // use mPresenter.
        initView();
        initData();
    }

    /**
     * @desc 沉浸式状态栏，沉浸混合
     */
    public void initImmersionBarStatusBarView(){
        ImmersionBar.with(this)
                .init();
    }

    /**
     * @desc 沉浸式状态栏，全沉浸
     */
    public void setImmersionBarTitleBarView(View titleBarView){
        // The given title bar view is padded so that content can sit under a transparent status
        // bar.
        ImmersionBar.with(this).titleBar(titleBarView).init();
    }

    /**
     * @desc 配置状态栏字体颜色和statusBarColor
     * @param isTextDark 字体是否为暗色
     * @param statusBarColorId ，传0时不设置statusBarColor
     */
    public void setImmersionBarTextDark(View titleBarView,boolean isTextDark,int statusBarColorId){
        // Four branches: with a title bar view it is registered as the title bar; a non-zero
        // statusBarColorId also sets the color; dark text is requested with a 0.2 alpha argument.
        // Without a view, only the color choice applies and isTextDark is passed through
        // unchanged.
        if (titleBarView !=null){
            if (isTextDark){
                if (statusBarColorId!= 0){
                    ImmersionBar.with(this)
                            .titleBar(titleBarView)
                            .statusBarDarkFont(isTextDark,0.2f)   //原理：如果当前设备支持状态栏字体变色，则使用，否则使用statusBarColor
                            .statusBarColor(statusBarColorId)
                            .init();
                }else{
                    ImmersionBar.with(this)
                            .titleBar(titleBarView)
                            .statusBarDarkFont(isTextDark,0.2f)   //原理：如果当前设备支持状态栏字体变色，则使用，否则使用statusBarColor
                            .init();
                }
            }else{
                if (statusBarColorId!=0){
                    ImmersionBar.with(this)
                            .titleBar(titleBarView)
                            .statusBarDarkFont(false)   //原理：如果当前设备支持状态栏字体变色，则使用，否则使用statusBarColor
                            .statusBarColor(statusBarColorId)
                            .init();
                }else{
                    ImmersionBar.with(this)
                            .titleBar(titleBarView)
                            .statusBarDarkFont(false)   //原理：如果当前设备支持状态栏字体变色，则使用，否则使用statusBarColor
                            .init();
                }
            }
        }else {
            if (statusBarColorId!=0){
                ImmersionBar.with(this)
                        .statusBarDarkFont(isTextDark,0.2f)   //原理：如果当前设备支持状态栏字体变色，则使用，否则使用statusBarColor
                        .statusBarColor(statusBarColorId)
                        .init();
            }else{
                ImmersionBar.with(this)
                        .statusBarDarkFont(isTextDark,0.2f)   //原理：如果当前设备支持状态栏字体变色，则使用，否则使用statusBarColor
                        .init();
            }
        }
    }

    /**
     * @desc : Header左边的点击事件处理
     */
    public void onBackClick(View v) {
        //默认销毁自己
        onBackPressed();
    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 创建绑定的presenter
     */
    protected abstract P createPresenter();

    /**
     * 返回布局ID
     */
    protected abstract int getLayoutId();

    /**
     * Toast提示消息
     */
    public void showSuccessToast(String message) {
        ToastUtils.showSuccessToast(this,message);
    }

    /**
     * Toast提示消息
     */
    public void showFailedToast(String message) {
        ToastUtils.showFailToast(this,message);
    }

    /**
     * 普通Toast提示，文字为空时不提示
     * @param text
     */
    public void normalToast(String text) {
        // Null or empty text shows no toast at all.
        if(StringUtils.isEmpty(text)) return;
        ToastUtils.showToast(this,text);
    }

    /**
     * 显示加载条
     */
    public void showLoading() {
        // Created lazily once and reused; onDestroy dismisses it and drops it.
        if (loadDingDialog == null) {
            loadDingDialog = new LoadingAlertDialog(this);
        }
        // Not shown again while already visible, and not while the activity is finishing and its
        // window may be going away.
        if (!loadDingDialog.isShowing() && !isFinishing()) {
            loadDingDialog.show();
        }
    }

    /**
     * 隐藏加载条
     */
    public void hideLoading() {
        if (loadDingDialog != null && loadDingDialog.isShowing()){
            loadDingDialog.dismiss();
        }
    }

    /**
     * 打开新页面
     */
    public void singleToStartActivity(Class cls){
        Intent it = new Intent(this,cls);
        // With CLEAR_TOP plus SINGLE_TOP, if the target already runs in this task, the activities
        // above it are closed and the existing instance receives the intent in onNewIntent instead
        // of a new one being created.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
    }

    @Override
    public void startActivity(Intent intent) {
        // A request code of -1 is negative, which means no result is expected; routing plain
        // starts through startActivityForResult lets the transition logic below run for every
        // start.
        startActivityForResult(intent, -1);
    }

    public void startActivity(Class<?> cls) {
        startActivityForResult(new Intent(this, cls), -1);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras are skipped, so the intent then carries none.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, -1);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // overridePendingTransition must be called right after the start call to affect that
        // transition.
        if (animalStatus.equals(ANIMAL_10)) {
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        }
    }

    /**
     * 是否前台显示Activity
     */
    public boolean isFrontDesk() {
        return isFrontDesk;
    }

    /**
     * 初始化广播
     */
    public void initLoginBrocastReceiver(){
        // Registers at most once per activity; later calls do nothing while the receiver is held,
        // and onDestroy unregisters it.
        if (loginBroadcastReceiver == null){
            loginBroadcastReceiver = new LoginBroadcastReceiver();
            loginBroadcastReceiver.setOnLoginChangeListener(new LoginBroadcastReceiver.OnLoginChangeListener() {
                @Override
                public void onLoginChanged() {
                    loginChange();
                }
            });
            IntentFilter intentFilter = new IntentFilter();
            // Only local broadcasts with this action string trigger loginChange.
            intentFilter.addAction("gxxloginChange");
            // Registered against the application context from AppHelper, the same one onDestroy
            // uses to unregister.
            LocalBroadcastManager.getInstance(AppHelper.getApplication()).registerReceiver(loginBroadcastReceiver,intentFilter);
        }
    }

    /**
     * 登录发生改变回调
     */
    public void loginChange(){
    }

    /**
     * Applies only when the preference special_pattern is "dark" and isOpenSadTheme is true. A
     * saturation of 0 in the color matrix renders every pixel in gray, and the paint is applied to
     * the whole decor view as a hardware layer.
     */
    public void openSadTheme(){
        //开启丧文化
        if (AppHelper.getApplication().getPreferences().getString("special_pattern","normal").equals("dark")){
            if (isOpenSadTheme){
                Paint paint = new Paint();
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
            }
        }
    }

    /**
     * Saturation 1 leaves colors unchanged, which undoes openSadTheme but keeps a hardware layer
     * on the decor view.
     */
    public void closeSadTheme(){
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
    }

    @Override
    public Resources getResources() {
        // Each call resets the resource configuration to defaults, so user settings such as font
        // scale do not reach this activity's resources; every getResources caller sees the reset.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void finish() {
        // hideLoading runs after finish so a visible loading dialog does not outlive the screen.
        super.finish();
        hideLoading();
        // This is the reverse of the slide pair used in startActivityForResult.
        if (animalStatus.equals(ANIMAL_10)) {
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver, the dialog and the presenter in that order, nulling the fields so
        // that stale objects are not reused.
        super.onDestroy();
        if (loginBroadcastReceiver != null){
            LocalBroadcastManager.getInstance(AppHelper.getApplication()).unregisterReceiver(loginBroadcastReceiver);
            loginBroadcastReceiver = null;
        }

        if (loadDingDialog!=null){
            if (loadDingDialog.isShowing()){
                loadDingDialog.dismiss();
            }
            loadDingDialog = null;
        }


        // detachView runs before nulling so the presenter drops its reference to this activity.
        if (mPresenter != null){
            mPresenter.detachView();
        }
        mPresenter = null;
    }

}

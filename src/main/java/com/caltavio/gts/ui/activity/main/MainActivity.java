package com.caltavio.gts.ui.activity.main;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.config.RoutePaths;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.main.AppUpdatePresenter;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.ui.fragment.main.HomeFragment;
import com.caltavio.gts.ui.fragment.main.MessageFragment;
import com.caltavio.gts.ui.fragment.main.PersonalFragment;
import com.caltavio.gts.ui.fragment.main.PlatformBusinessFragment;
import com.caltavio.gts.ui.fragment.main.ServiceProviderFragment;
import com.caltavio.gts.ui.fragment.main.WorkbenchFragment;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

/**
 * 主页: 底部页签(首页、服务商、工作台、消息、我的), 版本检查与未读消息角标
 */
@Route(path = RoutePaths.MAIN_ACTIVITY_PATH)
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static MainActivity instance;

    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_service, R.id.rb_main_work,
            R.id.rb_main_message, R.id.rb_main_personal};

    private AppUpdatePresenter presenter;
    private RadioGroup tabGroup;
    private TextView unreadBadge;
    private final Fragment[] tabFragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;
    private int unreadMessageCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new AppUpdatePresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        tabGroup = findViewById(R.id.rg_main_tab);
        unreadBadge = findViewById(R.id.tv_main_unread);
        tabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        selectTab(getIntent().getIntExtra("selectIndex", 0));
        presenter.checkVersion();
        if (UserSessionStore.getInstance().isLoggedIn()) {
            presenter.loadMessageCount(UserSessionStore.getInstance().getLoginUser().getUserId());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("selectIndex")) {
            selectTab(intent.getIntExtra("selectIndex", 0));
        }
    }

    /**
     * 回到主页: 未登录(如退出登录后)回到首页页签, 不留上一用户的页面; 已登录时刷新未读角标
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!UserSessionStore.getInstance().isLoggedIn()) {
            updateBadgeCount(0);
            // 如点按般选中首页: RadioGroup.check 还会为取消选中的页签回调一次
            ((RadioButton) findViewById(TAB_IDS[0])).setChecked(true);
        } else {
            presenter.loadMessageCount(UserSessionStore.getInstance().getLoginUser().getUserId());
        }
    }

    /**
     * 切换到第 index 个页签
     */
    public void selectTab(int index) {
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        tabGroup.check(TAB_IDS[index]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    /**
     * 首页之外的页签需要登录: 未登录时去登录页
     */
    private void showTab(int index) {
        if (index != 0 && !UserSessionStore.getInstance().isLoggedIn()) {
            startActivity(LoginActivity.class);
            selectTab(currentTab < 0 ? 0 : currentTab);
            return;
        }
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabFragments[currentTab] != null) {
            transaction.hide(tabFragments[currentTab]);
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTabFragment(index);
            if (tabFragments[index] != null) {
                transaction.add(R.id.fl_main_content, tabFragments[index]);
            }
        } else {
            transaction.show(tabFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * 页签的页面
     */
    private Fragment createTabFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ServiceProviderFragment();
            case 2:
                // 未开通工作台的用户看到平台业务
                if (UserSessionStore.getInstance().getLoginUser().getShowWorkingTable() != 1) {
                    return new PlatformBusinessFragment();
                }
                return new WorkbenchFragment();
            case 3:
                return new MessageFragment();
            case 4:
                return new PersonalFragment();
            default:
                return null;
        }
    }

    /**
     * 首页页签切换到第 page 个子页面
     */
    public void refreshHomeFragment(int page) {
        if (tabFragments[0] instanceof HomeFragment) {
            ((HomeFragment) tabFragments[0]).selectPage(page);
        }
    }

    /**
     * 通知管理(聊天页打开时取消该聊天的通知)
     */
    public NotificationManager restartApp() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * 消息页的未读数, refreshUnreadCount() 时显示到角标
     */
    public void setUnreadMessageCount(int count) {
        unreadMessageCount = count;
    }

    public void refreshUnreadCount() {
        updateBadgeCount(unreadMessageCount);
    }

    /**
     * 未读消息角标
     */
    public void updateBadgeCount(int count) {
        unreadBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从"允许安装未知应用"设置返回后安装已下载的新版本
        if (requestCode == 10 && presenter.downloadedFile != null) {
            presenter.installApk(presenter.downloadedFile);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

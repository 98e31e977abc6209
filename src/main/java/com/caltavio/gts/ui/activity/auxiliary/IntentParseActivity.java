/*
 * Routes an incoming link and then closes itself. initData reads the intent's URI path and checks
 * the shared activity stack for a MainActivity. When none is found it starts SplashActivity,
 * carrying extras for a "/groupOrder" link; when one is found it opens MainActivity for a "/main"
 * link. In every case the screen finishes right afterwards.
 */
package com.caltavio.gts.ui.activity.auxiliary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.base.AppBasePresenter;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.main.SplashActivity;

import java.util.Stack;

public class IntentParseActivity extends BaseActivity {

    private String className = IntentParseActivity.class.getSimpleName();

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        BaseApplication.appState = 0;
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getData() != null) {
                Uri data = intent.getData();

                // A link with an empty path falls through to finish without starting anything.
                if (!StringUtils.isEmpty(data.getPath())) {
                    Stack<Activity> activityStack = ActivityStack.getInstance().getActivityStack();
                    boolean isMain = false;
                    // MainActivity is matched by simple class name, and the loop stops at the
                    // first hit.
                    for (Activity activity : activityStack) {
                        if (activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                            isMain = true;
                            break;
                        }
                    }
                    Bundle bundle = new Bundle();
                    if (!isMain) {
                        final Intent intent1 = new Intent(this, SplashActivity.class);
                        // Example: path "/groupOrder" with query found_id=5 puts
                        // "GroupOrderDetailHtmlActivity" and "5" in the extras; any other path
                        // starts SplashActivity with no extras.
                        if (data.getPath().equals("/groupOrder")) {
                            bundle.putString("toStartActivityName", "GroupOrderDetailHtmlActivity");
                            bundle.putString("found_id", data.getQueryParameter("found_id"));
                            intent1.putExtras(bundle);
                        }
                        startActivity(intent1);
                    } else {
                        // With MainActivity already present, a "/groupOrder" link starts nothing
                        // and only "/main" opens MainActivity; other paths are ignored.
                        if (!data.getPath().equals("/groupOrder")) {

                            if (data.getPath().equals("/main")) {
                                Intent intent1 = new Intent(this, MainActivity.class);
                                startActivity(intent1);
                            }
                        }
                    }
                }
            }
        }
        animalStatus = "00";
        finish();
    }

    protected AppBasePresenter restartApp() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}

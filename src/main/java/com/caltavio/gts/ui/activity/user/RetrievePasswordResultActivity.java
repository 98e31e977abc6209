/*
 * Shows the closing screen of the password-retrieval flow, titled "找回密码", with a single complete
 * button that closes it. onCreate runs the base setup through init() after super.onCreate.
 * createPresenter gets its presenter from restartApp, which builds it once and then reuses it.
 * initView styles the header and attaches the click handler, which ignores rapid repeat taps.
 */
package com.caltavio.gts.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.RetrievePasswordResultPresenter;
import com.caltavio.utilslibrary.ClickUtils;

public class RetrievePasswordResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bt_complete)
    Button mBtComplete;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    //创建对应的Presenter
    public RetrievePasswordResultPresenter presenter;

    /**
     * Delegates to restartApp, so every call returns the same presenter instance that the public
     * presenter field holds.
     */
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent myIntent = getIntent();
        if (myIntent!= null) {
            Bundle bundle = myIntent.getExtras();
        }
        // init() comes after super.onCreate and before setTitleHeader, so the header text is
        // applied once the base setup has run.
        init();
        setTitleHeader("找回密码");
    }

    /**
     * Creates the presenter only when the field is still null and returns the cached object on
     * later calls. The field and createPresenter therefore never disagree.
     */
    protected RetrievePasswordResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new RetrievePasswordResultPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        setImageHeaderRight(R.drawable.icon_spot_black);

        mBtComplete.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightTitlClick(View view) {
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickUtils.isFastClick judges too close to the previous one is dropped, so a
        // double tap cannot run the action twice.
        if (ClickUtils.isFastClick(this)) { //快速点击事件
            return;
        }

        switch (v.getId()) {
            case R.id.bt_complete: {
                // Closes this screen without setting a result, returning to whatever lies beneath
                // it in the back stack.
                finish();
                break;
            }
        }
    }
}

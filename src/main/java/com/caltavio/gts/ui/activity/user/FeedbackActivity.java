/*
 * Collects free-text feedback and a phone number and hands them to a FeedbackPresenter. A tap on
 * the confirm text that is not filtered as a fast repeat reads and trims both fields, rejects
 * empty content with a toast, and otherwise calls submitFeedback. onFeedbackSuccess is a public
 * callback that shows a success toast and closes the screen.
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
import com.caltavio.gts.presenter.user.FeedbackPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    String content;
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    LoginUserBean loginUser4;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUser4 =UserSessionStore.getInstance().getLoginUser();
        init();
        setTitleHeader("反馈建议");
    }

    public FeedbackPresenter presenter;

    /**
     * Creates the presenter lazily and returns the same instance on later calls, so
     * createPresenter and onClick share one object. onClick relies on this having run before any
     * tap, because it calls presenter without a null check.
     */
    protected FeedbackPresenter restartApp() {
        if (presenter == null) {
            presenter = new FeedbackPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout,true,0);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void onFeedbackSuccess(){
        ToastUtils.showSuccessToast(this,"反馈成功，感谢您的支持");
        finish();
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_confirm:
                content = mEtFeedback.getText().toString().trim();
                // Only the content is required. An empty phone string still passes through to
                // submitFeedback.
                phone = mEtPhone.getText().toString().trim();
                if (StringUtils.isEmpty(content)){
                    ToastUtils.showFailToast(this,"内容未输入");
                    return;
                }
                presenter.submitFeedback(phone,content);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the username-and-password login page and hands checked credentials to a lazily created
 * LoginPresenter, while the host LoginActivity supplies the agreement state, page switching and
 * finishing. Every bound click goes through one onClick that drops rapid repeat taps. It then logs
 * in after validation, clears the username, opens password recovery, switches page, or opens a
 * picker of fixed accounts. In debuggable builds a picker choice fills both fields and calls login
 * directly. A checkbox toggles password visibility, and a text watcher shows the clear icon only
 * while the username holds non-blank text.
 */
package com.caltavio.gts.ui.fragment.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.LoginPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.ui.activity.user.RetrievePasswordActivity;
import com.caltavio.utilslibrary.ClickUtils;

/**
 * description: 密码登录fragment
 */
public class AccountLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These views are assigned by the binding class when the layout is bound, so they are null
     * before binding and after unbind.
     */
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_vcode_login)
    TextView tvVcodeLogin;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    @BindView(R.id.iv_user_clear)
    ImageView ivUserClear;
    /**
     * Tapping this view opens the fixed account picker; its click still passes the same fast-click
     * check as the other views.
     */
    @BindView(R.id.tv_ceshi)
    TextView mTvCeshi;
    /**
     * Created on the first getPresenter call and reused afterward; onClick reads the field
     * directly, so getPresenter must already have run.
     */
    private LoginPresenter presenter;
    /**
     * Set in onAttach and used for toasts, the agreement state, page switching and finishing the
     * host.
     */
    private LoginActivity loginActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_username_login, container, false);
        return view;
    }

    /**
     * Creates the presenter once and returns that same instance on every later call.
     */
    protected LoginPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter getBasePresenter() {
        // Routes through getPresenter so the base class and this fragment share one presenter
        // instance.
        return getPresenter();
    }

    @Override
    protected void initView(View view) {
        tvVcodeLogin.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivUserClear.setOnClickListener(this);
        mTvCeshi.setOnClickListener(this);
        // Hidden until the watcher below sees non-blank username text.
        ivUserClear.setVisibility(View.GONE);
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked restores the password
                // variation, which masks it again.
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            }
        });

        // beforeTextChanged sees the old text and afterTextChanged the new, so the after call sets
        // the final state: deleting the only character of "a" first shows the icon, then hides it.
        // Trimming makes whitespace-only text count as empty.
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivUserClear.setVisibility(View.GONE);
                } else {
                    ivUserClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivUserClear.setVisibility(View.GONE);
                } else {
                    ivUserClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a LoginActivity; any other host
        // throws ClassCastException here.
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Because this check comes before the switch, it also keeps a quick double tap on the
        // login button from calling login twice.
        if (ClickUtils.isFastClick(context)) {
            //快速点击则忽略
            return;
        }
        switch (v.getId()) {
            case R.id.tv_vcode_login:
                loginActivity.switchLoginFragment(2);
                break;
            case R.id.tv_forget_pwd:
                openActivity(RetrievePasswordActivity.class);
                break;
            case R.id.btn_login:
                // The keyboard is hidden before validation, so it goes away even when a toast then
                // rejects the input.
                InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Both values are trimmed, so blank input counts as missing and surrounding spaces
                // are never sent.
                String username = etUser.getText().toString().trim();
                String psw = etPwd.getText().toString().trim();
                if (StringUtils.isEmpty(username)) {
                    ToastUtils.showFailToast(loginActivity, "账号未输入");
                    return;
                }
                if (StringUtils.isEmpty(psw)) {
                    ToastUtils.showFailToast(loginActivity, "密码未输入");
                    return;
                }
                //协议同意了才可以登录
                if (loginActivity.getAcceptState() != 1) {
                    ToastUtils.showFailToast(loginActivity, "请阅读并同意用户协议与隐私政策");
                    return;
                }
                // Reached only when the username, password and agreement checks all pass, in that
                // order; the first failing check shows its toast and stops.
                presenter.login(username, psw);
                break;
            case R.id.iv_user_clear:
                // Clearing the text fires the watcher, which hides this icon again.
                etUser.setText("");
                break;
            case R.id.tv_ceshi:
                showAccountPicker(mTvCeshi);
                break;
        }
    }

    /**
     * 显示测试账号选择列表
     *
     * @param view 点击的控件
     */
    public void showAccountPicker(View view) {
        // These are labels only: the tapped position, not the text, decides which username
        // fillTestAccount uses, so this array and that switch must stay in the same order.
        final String[] items = {
                "业务经理 6123",
                "部门主管 0003",
                "业务部负责人 0004",
                "风控审查员 0005",
                "风控审查员 0006",
                "风控负责人 0007",
                "业务分管副总 0008",
                "风险分管副总 0009",
                "评审会委员 0010",
                "评审会委员 0011",
                "评审会主任 0012",
                "副总经理 0013",
                "总经理 0014",
                "董事长 0015",
                "财务 0016"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        // In debug builds a tap fills the fields and logs in at once, with no agreement check and no debounce.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fillTestAccount(which);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 根据选择的位置切换对应账号并登录
     *
     * @param which 即showAccountPicker() items里的位置顺序
     */
    public void fillTestAccount(int which) {
        // Non-debuggable builds return here, so in them a choice leaves both fields unchanged and
        // sends no login.
        if ((getHostActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // Positions 0 to 14 each put one fixed username in the field; tapping the fourth label,
        // for example, gives which 3 and the case 3 number. Any other position keeps whatever
        // username is already typed.
        switch (which) {
            case 0:
                etUser.setText("13800006123");
                etPwd.setText("TEST_PASSWORD");
                break;
            case 1:
                etUser.setText("13800000003");
                break;
            case 2:
                etUser.setText("13800000004");
                break;
            case 3:
                etUser.setText("13800000005");
                break;
            case 4:
                etUser.setText("13800000006");
                break;
            case 5:
                etUser.setText("13800000007");
                break;
            case 6:
                etUser.setText("13800000008");
                break;
            case 7:
                etUser.setText("13800000009");
                break;
            case 8:
                etUser.setText("13800000010");
                break;
            case 9:
                etUser.setText("13800000011");
                break;
            case 10:
                etUser.setText("13800000012");
                break;
            case 11:
                etUser.setText("13800000013");
                break;
            case 12:
                etUser.setText("13800000014");
                break;
            case 13:
                etUser.setText("13800000015");
                break;
            case 14:
                etUser.setText("13800000016");
                break;
            default:
                break;

        }
        // Runs after the switch for every position, so each choice ends with the same password in
        // the field and a login call.
        etPwd.setText("TEST_PASSWORD");
        // Reads the values back from the fields and trims them, the same way onClick does.
        presenter.login(etUser.getText().toString().trim(), etPwd.getText().toString().trim());
    }

    public void enterMain() {
        // Opens the main screen first, then finishes the host when one is attached, so going back
        // does not return to this login page.
        openActivity(MainActivity.class);
        if (loginActivity != null) {
            loginActivity.finish();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying this view also finishes the host activity; this relies on onAttach having set
        // loginActivity.
        loginActivity.finish();
    }

    @Override
    public boolean isEnabled() {
        // Always reports true to the base fragment.
        return true;
    }

    /**
     * The base fragment's visibility hooks are left empty; this page does nothing when hidden or
     * first shown.
     */
    @Override
    public void onInvisible() {
    }

    @Override
    public void onFirstVisible() {
    }
}

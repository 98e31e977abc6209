/*
 * Profile screen that shows the logged-in user's avatar, nickname and introduction and lets the
 * user change them. Nickname and introduction edits are handed to other activities. The avatar is
 * chosen through a permission request, then a DaguerreActivity picker started for a result, and is
 * then uploaded through PersonalInformationPresenter. onResume re-reads the session user from
 * UserSessionStore each time the screen returns. updateAvatar writes a new avatar URL into the
 * saved session user and redraws the circular image.
 */
package com.caltavio.gts.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.PersonalInformationPresenter;
import com.caltavio.gts.utils.AppUtils;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.utilslibrary.image.GlideImageLoader;
import com.jay.daguerre.activity.DaguerreActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the picker's reply; results with any
     * other code are ignored there.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1;

    @BindView(R.id.fl_head_portrait)
    FrameLayout mFlHeadPortrait;
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.fl_nickname)
    FrameLayout mFlNickname;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.fl_autograph)
    FrameLayout mFlAutograph;
    @BindView(R.id.tv_autograph)
    TextView mTvAutograph;
    public PersonalInformationPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("个人资料");
    }

    /**
     * Lazily creates a single presenter and keeps it in the public field, which onActivityResult
     * calls directly.
     */
    protected PersonalInformationPresenter providePresenter() {
        if (presenter == null) {
            presenter = new PersonalInformationPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void initView() {
        // Fills the views from the current session user; onResume repeats these same three
        // updates.
        LoginUserBean user = UserSessionStore.getInstance().getLoginUser();
        mTvNickname.setText(user.getNickName());
        mTvAutograph.setText(user.getIntroduction());
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mFlHeadPortrait.setOnClickListener(this);
        mFlNickname.setOnClickListener(this);
        mFlAutograph.setOnClickListener(this);
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mIvHeadPortrait, user.getAvatar());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the session user afresh on every resume, so a change saved to UserSessionStore
        // while another screen was on top is shown on return.
        LoginUserBean user = UserSessionStore.getInstance().getLoginUser();
        mTvNickname.setText(user.getNickName());
        mTvAutograph.setText(user.getIntroduction());
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mIvHeadPortrait, user.getAvatar());

    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are ignored before dispatch.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_head_portrait:
                requestImagePick();
                break;
            case R.id.fl_nickname:
                startActivity(ModifyNicknameActivity.class);
                break;
            case R.id.fl_autograph:
                startActivity(ModifyAutographActivity.class);
                break;
            default:
                break;
        }
    }

    public void requestImagePick() {
        // Asks for storage write, camera and storage read together. The picker opens only when all
        // three are granted, and a denial does nothing.
        AppUtils appUtils = new AppUtils(this);
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        appUtils.requestPermissions(this, permissions, new AppUtils.PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(PersonalInformationActivity.this, DaguerreActivity.class);
                // These extras configure the picker: its theme, a three-column grid, at most one
                // selectable item, and mimeType 1.
                intent.putExtra("theme", R.style.DaguerreTheme);
                intent.putExtra("spanCount", 3);
                intent.putExtra("maxSelectable", 1);
                intent.putExtra("mimeType", 1);
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
            }

            @Override
            public void onDenied(com.tbruyelle.rxpermissions2.Permission denied) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Photos come back under the modelResult key as a raw list and go straight to the
                // presenter for upload. A cancelled or failed pick shows the cancel string as a
                // long toast instead.
                ArrayList photos = data.getParcelableArrayListExtra("modelResult");
                presenter.uploadImages(photos);
            } else {
                Toast.makeText(this, ResourceUtils.getString2(this, R.string.cancel), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void updateAvatar(String avatar) {
        // Saves the new avatar into the stored session user so onResume reads it later, then loads
        // it into the view directly without waiting for a resume.
        LoginUserBean user = UserSessionStore.getInstance().getLoginUser();
        user.setAvatar(avatar);
        UserSessionStore.getInstance().saveLoginUser(user, true);
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mIvHeadPortrait, avatar);
    }

}

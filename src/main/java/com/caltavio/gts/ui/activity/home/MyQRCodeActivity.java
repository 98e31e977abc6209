/*
 * Shows the logged-in user's avatar and a QR code built from their stored QR content, and saves
 * the QR panel to the gallery on request. Tapping the keep button shows a loading indicator and,
 * 2000 ms later, renders the QR panel to a bitmap and saves it through BitmapUtil2. When the save
 * callback fires, a toast appears and a message goes to ActivityHandler, which calls refreshQrView
 * to lay out the page again and hide the loading indicator.
 */
package com.caltavio.gts.ui.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.MyQRCodePresenter;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.callback.ModelCallback;
import com.caltavio.utilslibrary.image.BitmapUtil2;
import com.caltavio.utilslibrary.image.GlideImageLoader;
import com.caltavio.utilslibrary.model.UriFileDownModel;
import com.google.zxing.WriterException;

import java.lang.ref.WeakReference;

public class MyQRCodeActivity extends BaseActivity implements View.OnClickListener {

    public MyQRCodePresenter presenter;

    @BindView(R.id.iv_hande_icon)
    ImageView mIvHandeIcon;
    @BindView(R.id.iv_qr_code)
    ImageView ivQr;
    @BindView(R.id.ll_qr_code)
    LinearLayout mLlQrCode;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.tv_keep)
    TextView mTvKeep;

    /**
     * Holds the bitmap drawn into ivQr; it stays null if encoding fails.
     */
    private Bitmap qrBitmap;
    private ActivityHandler handler = new ActivityHandler(this);

    /**
     * Holds the activity only weakly, so a pending message does not keep a finished activity
     * alive; once the activity is gone the message is dropped.
     */
    public static class ActivityHandler extends Handler {
        private WeakReference<MyQRCodeActivity> activityRef;

        public ActivityHandler(MyQRCodeActivity activity) {
            this.activityRef = new WeakReference<MyQRCodeActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (activityRef.get() != null) {
                // Every message, whatever its what value, triggers the same refresh.
                activityRef.get().refreshQrView();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的二维码");
    }

    protected MyQRCodePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MyQRCodePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        mTvKeep.setOnClickListener(this);
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mIvHandeIcon, loginUser.getAvatar());
        try {
            // A WriterException from encoding is only printed, which leaves the code image empty
            // while the avatar still loads.
            qrBitmap = BitmapUtils.createQrCode(loginUser.getQrCodeContent());
            ivQr.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void refreshQrView() {
        mLlParent.invalidate();
        mLlParent.requestLayout();
        hideLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_keep:
                showLoading();
                // The save runs on the main thread 2000 ms later, and the loading indicator stays
                // up until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveQrCode();
                    }
                }, 2000);
                break;
        }
    }

    @Override
    public void initData() {

    }

    public void saveQrCode() {
        Bitmap bitmap = BitmapUtils.viewToBitmap(mLlQrCode);
        // If the panel cannot be drawn, the loading indicator is hidden here, because no save
        // callback will follow to hide it.
        if (bitmap == null) {
            hideLoading();
            return;
        }
        BitmapUtil2.getInstance().saveBitmapToGallery(this, bitmap, new ModelCallback() {
            @Override
            public void onModelReady(UriFileDownModel object) {
                ToastUtils.showSuccessToast(MyQRCodeActivity.this,"保存成功");
                if (handler != null) {
                    // Goes through the handler so that refreshQrView, and with it hideLoading,
                    // runs on the main thread the handler was created on.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }
}

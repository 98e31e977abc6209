/*
 * Scans QR codes with the camera preview bound from the layout. initView registers the activity as
 * the decoder's delegate and starts the camera and spotting. onStop stops the camera, onRestart
 * starts it again, and onDestroy releases the view. Each decoded result is logged, shown in the
 * title and followed by a short vibration before spotting resumes.
 */
package com.caltavio.gts.ui.activity.auxiliary;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.AppBasePresenter;
import com.caltavio.gts.base.BaseActivity;

public class SannerActivity extends BaseActivity implements QRCodeView.Delegate {

    private String className = SannerActivity.class.getSimpleName();

    @BindView(R.id.sanner_zxingview)
    ZXingView mZXingView;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so no presenter backs this screen.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("扫描二维码");
    }

    @Override
    protected void initView() {
        mZXingView.setDelegate(this);

        mZXingView.startCamera();

        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop turned the camera off, so without this it would stay stopped after the user comes
        // back to the screen.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(className, "result:" + result);
        setTitle("扫描结果为：" + result);
        vibrate2();
        // Restarts spotting so further codes can be decoded after this result.
        mZXingView.startSpot();
    }

    // Short vibration as feedback for a successful scan
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration length in milliseconds.
        long mills = 200;
        vibrator.vibrate(mills);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logs the failure; the screen stays open.
        Log.e(className, "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    protected AppBasePresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sanner;
    }

    @Override
    public void initData() {

    }

}

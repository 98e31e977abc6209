/*
 * Camera scanner for QR codes that can also decode a picture the user picks from the gallery. The
 * scanner view reports back through the Delegate methods. onResume starts the camera and the
 * detection frame, and onPause stops the camera. A gallery image is chosen through IconMoreDialog,
 * scaled by BitmapUtils and passed to the same decoder while a loading dialog shows. On success,
 * the text after the last slash goes to QrCodeResultActivity and is also set as this activity's
 * result, and then the scanner closes.
 */
package com.caltavio.gts.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.ui.widget.dialog.IconMoreDialog;
import com.caltavio.gts.utils.BitmapUtils;
import com.caltavio.widgetlibrary.dialog.LoadingAlertDialog;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    /**
     * Request code for the gallery pick; RESULT_CODE is the result code sent to the caller on a
     * successful scan.
     */
    private final int pickRequestCode = 1001;
    public static final int RESULT_CODE = 1002;
    ZXingView scannerView;
    ImageView albumsButton;
    /**
     * Created only when a gallery image is decoded; onDestroy dismisses it if it exists.
     */
    LoadingAlertDialog loadingDialog;
    Bitmap selectedBitmap;
    ImageView previewImage;
    /**
     * Extra key under which the trimmed scan text travels in the intent.
     */
    public final static String EXTRA_QR_CODE_RESULTS = "qr_code_results";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scannerView = (ZXingView) findViewById(R.id.sanner_zxingview);
        albumsButton = (ImageView) findViewById(R.id.iv_open_albums);

        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_open_albums).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });

        scannerView.setDelegate(this);//设置二维码识别的回调。

        scannerView.startCamera();//开启相机。

        scannerView.startSpotAndShowRect();//打开自带背景的预览框。

    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.startCamera();
        scannerView.startSpotAndShowRect();
    }

    @Override
    protected void onPause() {
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scannerView.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    //调用该方法，打开相册。
    private void openAlbum() {
        new IconMoreDialog(this, new IconMoreDialog.OnIconActionListener() {

            @Override
            public void onLastClick() {

            }

            @Override
            public void onSaveClick() {

            }

            @Override
            public void onSelectClick() {
                Intent intent2 = new Intent();
                // Any image MIME type may be picked, and the choice returns to onActivityResult
                // under pickRequestCode.
                intent2.setType("image/*");
                intent2.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent2, pickRequestCode);

            }
        }).show();
    }

    //这里接收相册选取的图片，并交给扫描视图识别。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing, so no loading dialog appears.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The picked image is decoded with 500 by 500 passed as the target size and then
            // handed to the scanner's decoder. The outcome is reported through the delegate
            // methods.
            selectedBitmap = BitmapUtils.decodeSampledUri(this, uri, 500, 500);
            loadingDialog = new LoadingAlertDialog(this);
            loadingDialog.show();
            scannerView.decodeQRCode(selectedBitmap);
        }
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {//光线强弱的变化。

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("", "打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {//处理二维码扫描结果

        setTitle("扫描结果为：" + result);

        // Vibrates and opens the result screen, then returns the same intent to the caller with
        // RESULT_CODE before closing.
        vibrate3();
        Intent intent = new Intent(this, QrCodeResultActivity.class);
        intent.putExtra(EXTRA_QR_CODE_RESULTS, extractFileName(result));
        startActivity(intent);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Returns the text after the last '/', or the whole text when there is no '/', because
     * lastIndexOf gives -1 and substring then starts at 0. Example: "a/b/c.png" gives "c.png", and
     * "abc" stays "abc". Null or empty input is returned unchanged.
     */
    public String extractFileName(String filePath) {
        if (!StringUtils.isEmpty(filePath)) {
            int start = filePath.lastIndexOf("/");
            return filePath.substring(start + 1);
        }
        return filePath;
    }

    /**
     * 扫描成功后执行震动反馈
     * 必须设置震动权限  <uses-permission android:name="android.permission.VIBRATE"/>
     */
    private void vibrate3() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}

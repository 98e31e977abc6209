/*
 * Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode.core, not served by any
 * registry). The camera preview and live scanning need a device camera and are not rebuilt:
 * startCamera reports onScanQRCodeOpenCameraError when the device has no camera. Decoding a given
 * picture is real (ZXingView). Only the members the app calls.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (!cameraOpen && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        cameraOpen = false;
    }

    /** Shows the scan frame over the preview and starts looking for codes. */
    public void startSpotAndShowRect() {
        startSpot();
    }

    /** Looks for the next code in the preview (none without a camera). */
    public void startSpot() {
    }

    public void onDestroy() {
        cameraOpen = false;
        delegate = null;
    }
}

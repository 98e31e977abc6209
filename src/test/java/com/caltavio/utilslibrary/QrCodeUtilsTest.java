/*
 * Renders a text with a query string and a non-ASCII character into a 300×300 QR bitmap with
 * QrCodeUtils. It decodes the bitmap again with ZXing's QRCodeReader and requires the identical
 * text back.
 */
package com.caltavio.utilslibrary;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {
    @Test
    public void codeReadsBackAsTheText() throws Exception {
        String card = "http://api.example/user/card?userId=42&name=李";
        Bitmap qr = new QrCodeUtils().createQrCode(card, 300, 300);

        // The ARGB pixels are copied row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image holds only an unrotated code, so it reads the
        // modules directly instead of searching for finder patterns in a photo.
        String read = new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();

        assertEquals(card, read);
    }
}

/*
 * Renders text as a QR code bitmap: ZXing encodes the string into a BitMatrix at the requested
 * size, removeQuietZone crops it to the area around the set modules, and each cell is painted with
 * the fill or background color into an ARGB_8888 bitmap. Because of the crop, the bitmap is
 * usually smaller than the requested width and height.
 */
package com.caltavio.utilslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {


    /**
     * 创建二维码
     */
    public Bitmap createQrCode(String url , int widthImags , int heightImags) {
        // Defaults to black modules on a white background.
        return createQrCode(url,widthImags,heightImags,Color.BLACK,Color.WHITE);
    }

    /**
     * 创建二维码
     * @param blackColor 填充色
     * @param whiteColor 背景色
     */
    public Bitmap createQrCode(String url , int widthImags , int heightImags , int blackColor , int whiteColor) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // UTF-8 lets non-ASCII text be encoded; level H keeps the code readable with about 30%
            // of it damaged, at the cost of more modules. The margin setting only shrinks the
            // quiet zone, which is cropped away afterwards in any case.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 1); //default is 4
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix;
            bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, widthImags, heightImags, hints);
            bitMatrix = removeQuietZone(bitMatrix);
            int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                for (int x = 0; x < bitMatrix.getWidth(); x++) {
                    // Pixels are stored row by row, so cell (x, y) lands at y * width + x,
                    // matching the stride passed to setPixels.
                    if (bitMatrix.get(x, y)) {
                        //填充色
                        pixels[y * bitMatrix.getWidth() + x] = blackColor;
                    } else {
                        //背景色
                        pixels[y * bitMatrix.getWidth() + x] = whiteColor;
                    }
                }
            }
            //生成图片
            bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitMatrix.getWidth(), 0, 0, bitMatrix.getWidth(), bitMatrix.getHeight());

        } catch (Exception e) {
            // Any encoding or bitmap failure, such as empty content or a non-positive size, yields
            // null, so callers must check the result.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 获取去除二维码矩阵的白边的bitMatrix
     */
    private BitMatrix removeQuietZone(BitMatrix matrix) {
        // The rectangle is {left, top, width, height} of the set bits; each bit is shifted back by
        // left and top into a matrix of width + 1 by height + 1. If no bit is set, the rectangle
        // is null, and the resulting exception surfaces in createQrCode as a null bitmap.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        //排除二维码边缘空白
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
}

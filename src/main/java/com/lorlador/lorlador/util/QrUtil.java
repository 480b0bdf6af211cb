/*
 * Renders text as a QR code bitmap. The side length is given in any TypedValue unit and converted
 * to pixels for the display, and each module is painted in the fill or background color. Encoding
 * failures return null.
 */
package com.lorlador.lorlador.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class QrUtil {
    // Default to black on white
    public static Bitmap generateQRCode(String data, DisplayMetrics displayMetrics) {

        return QrUtil.generateQRCode(data, displayMetrics, TypedValue.COMPLEX_UNIT_DIP, 512, Color.BLACK, Color.WHITE);
    }

    public static Bitmap generateQRCode(String data, DisplayMetrics displayMetrics, int fillColor, int backgroundColor) {

        return QrUtil.generateQRCode(data, displayMetrics, TypedValue.COMPLEX_UNIT_DIP, 512, fillColor, backgroundColor);
    }

    public static Bitmap generateQRCode(String data, DisplayMetrics displayMetrics, int unit, float value, int fillColor, int backgroundColor) {
        // With the default 512 dp on a density-2 screen, this gives 1024 pixels for both width and
        // height.
        int pixels = Math.round(TypedValue.applyDimension(unit, value, displayMetrics));

        QRCodeWriter writer = new QRCodeWriter();
        Bitmap bitmap = null;

        try {
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, pixels, pixels);
            // The size is read back from the matrix because the encoder may return larger
            // dimensions than requested when the code needs them.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 has no alpha, so translucent colors lose their transparency.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? fillColor : backgroundColor);
                }
            }
        } catch (WriterException e) {
            // Fail silently and return a null bitmap
        }

        return bitmap;
    }
}

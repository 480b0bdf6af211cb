// Stands in for Play services vision's BarcodeDetector (not served): it reads codes with zxing
// (served) from a frame handed in; no camera feeds it here, so it sees nothing unless given one.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

/**
 * Decodes at most one code per frame with zxing, from the frame's bitmap or else its grayscale
 * bytes; Play services can return several.
 */
public class BarcodeDetector extends Detector<Barcode> {
    private final MultiFormatReader mReader = new MultiFormatReader();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        LuminanceSource source = luminance(frame);
        if (source == null) return found;
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            // Non-QR codes get ALL_FORMATS here, not their specific format as in Play services.
            barcode.format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.QR_CODE : Barcode.ALL_FORMATS;
            ResultPoint[] points = result.getResultPoints();
            barcode.cornerPoints = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < barcode.cornerPoints.length; i++) {
                barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            // One code per frame: the same value keeps the same id across frames.
            found.put(barcode.rawValue.hashCode(), barcode);
        } catch (NotFoundException ignored) {
        } finally {
            mReader.reset();
        }
        return found;
    }

    private static LuminanceSource luminance(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, pixels);
        }
        ByteBuffer data = frame.getGrayscaleImageData();
        if (data == null) return null;
        int w = frame.getMetadata().getWidth(), h = frame.getMetadata().getHeight();
        byte[] bytes = new byte[data.remaining()];
        data.duplicate().get(bytes);
        if (bytes.length < w * h) return null;
        return new PlanarYUVLuminanceSource(bytes, w, h, 0, 0, w, h, false);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The mask is ignored here, whereas Play services limits detection to those formats.
         */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}

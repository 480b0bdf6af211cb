/*
 * Loads SVG files from the app's assets with AndroidSVG and turns them into a PictureDrawable or
 * an ARGB_8888 Bitmap. All loading goes through getSVG, so a missing or unparsable asset yields
 * null instead of an exception. The shorter bitmapFromAsset overloads pass size 0 (keep the
 * document size), unit 0 and keepRatio false to the six-argument version.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.util.TypedValue;

import com.caverock.androidsvg.SVG;

public final class SVGUtil {

    public static PictureDrawable drawableFromAsset(Context context, String name) {
        SVG svg = getSVG(context, name);
        return svg != null ? new PictureDrawable(svg.renderToPicture()) : null;
    }

    public static Bitmap bitmapFromAsset(Context context, String name) {
        return bitmapFromAsset(context, name, 0f, 0f);
    }

    public static Bitmap bitmapFromAsset(Context context, String name, float w, float h) {
        return bitmapFromAsset(context, name, w, h, 0);
    }

    public static Bitmap bitmapFromAsset(Context context, String name, float w, float h, int unit) {
        return bitmapFromAsset(context, name, w, h, unit, false);
    }

    public static Bitmap bitmapFromAsset(Context context, String name, float w, float h, boolean keepRatio) {
        return bitmapFromAsset(context, name, w, h, 0, keepRatio);
    }

    public static Bitmap bitmapFromAsset(Context context, String name, float w, float h, int unit, boolean keepRatio) {

        SVG svg = getSVG(context, name);
        if (svg == null || svg.getDocumentWidth() <= 0) {
            return null;
        }

        float sw = svg.getDocumentWidth();
        float sh = svg.getDocumentHeight();

        if (w > 0) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which leaves the value unchanged, so the
            // shorter overloads take sizes as raw pixels.
            w = TypedValue.applyDimension(unit, w, context.getResources().getDisplayMetrics());
        } else {
            w = sw;
        }

        if (h > 0) {
            h = TypedValue.applyDimension(unit, h, context.getResources().getDisplayMetrics());
        } else {
            h = sh;
        }

        // The larger requested side wins and the other side follows the document's ratio: a 100x50
        // SVG asked for 40x60 px gets r = 2, and since h > w, w becomes 120.
        if (keepRatio) {
            float r = sw / sh;
            if (h > w) {
                w = h * r;
            } else {
                h = w / r;
            }

            svg.getDocumentWidth();
        }

        // Rounding up before the int cast keeps a size such as 24.3 from losing its last partial
        // pixel.
        w = (float) Math.ceil(w);
        h = (float) Math.ceil(h);

        Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Picture p = svg.renderToPicture();
        // The picture is scaled into the whole bitmap, so it stretches when the requested
        // proportions differ from the document's.
        canvas.drawPicture(p, new Rect(0, 0, (int) w, (int) h));

        return bitmap;
    }

    private static SVG getSVG(Context context, String name) {
        try {
            return SVG.getFromAsset(context.getAssets(), name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.lorlador.lorlador.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.util.Logger;

import java.util.Hashtable;

/**
 * Various View-level UI helper methods.
 */
public class ViewUtils {
    /**
     * Typefaces loaded from assets, keyed by font name. Failed loads are never stored, so they are
     * retried on the next call.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    /**
     * Returns size of the screen.
     *
     * @param context our context
     * @return {@link Point} with x = width, y = height
     */
    public static Point getScreenDimensions(Context context) {
        Point size = new Point();
        // Without a context the returned point stays (0, 0).
        if(context == null) {
            return size;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the window service is unavailable the size also stays (0, 0).
        if (wm != null)
            wm.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Gets the fractional x position of a view (the x position divided by the view's width, or by
     * the screen width if the view has no width yet).
     * @param view the view
     * @return a float value representing the x fraction
     */
    public static float getXFraction(View view) {
        if(view == null)
            return 0;

        // The screen width is the fallback before layout, while getWidth() is still 0. For
        // example, x = 270 on a 1080-wide view gives 0.25.
        int width = getScreenDimensions(view.getContext()).x;
        if(view.getWidth() != 0)
            width = view.getWidth();

        // Returns 0 instead of dividing when both the view and the screen width are 0.
        return width == 0 ? 0 : view.getX() / width;
    }

    /**
     * Sets the x position of a view according to a fraction of the view's width (or of the screen
     * width if the view has no width yet).
     * @param view the view
     * @param fraction the fractional position to set
     */
    public static void setXFraction(View view, float fraction) {
        if(view == null)
            return;

        int width = getScreenDimensions(view.getContext()).x;
        if(view.getWidth() != 0)
            width = view.getWidth();

        // For example, a fraction of -1 on a 1080-wide view gives x = -1080, one full width to the
        // left.
        float calculatedX = width > 0
                ? fraction * width
                : 0;

        view.setX(calculatedX);
    }

    /**
     * Gets the fractional y position of a view (the y position divided by the view's height, or by
     * the screen height if the view has no height yet).
     * @param view the view
     * @return a float value representing the y fraction
     */
    public static float getYFraction(View view) {
        if(view == null)
            return 0;

        // Same fallback as the x version: the screen height is used while the view has no height.
        int height = getScreenDimensions(view.getContext()).y;
        if(view.getHeight() != 0)
            height = view.getHeight();

        return height == 0 ? 0 : view.getY() / height;
    }

    /**
     * Sets the y position of a view according to a fraction.
     * @param view the view
     * @param fraction the fractional position to set
     */
    public static void setYFraction(View view, float fraction) {
        if(view == null)
            return;

        int height = getScreenDimensions(view.getContext()).y;
        if(view.getHeight() != 0)
            height = view.getHeight();

        float calculatedY = height > 0
                ? fraction * height
                : 0;

        view.setY(calculatedY);
    }

    /**
     * Applies a set font onto a given text view.
     * @param textView the text view
     * @param attrs the {@link AttributeSet} to pull information from
     */
    public static void applyFont(TextView textView, AttributeSet attrs) {
        if(attrs == null)
            return;

        // The TypedArray must be recycled on every path, including the early return when no font
        // name is set.
        TypedArray ta = textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppFont);
        String fontName = ta.getString(R.styleable.AppFont_fontName);
        if(fontName == null) {
            ta.recycle();
            return;
        }

        int style;
        if(textView.getTypeface() == null)
            style = Typeface.NORMAL;
        else
            style = textView.getTypeface().getStyle();

        Typeface typeFace = getTypeFace(textView.getContext(), fontName);
        if(typeFace != null)
            textView.setTypeface(typeFace, style);

        ta.recycle();
    }

    /**
     * Loads "fonts/<name>" from assets once per name and caches it. Returns null when the context
     * is null or loading fails.
     */
    public static Typeface getTypeFace(Context context, String typeface) {
        if(context == null)
            return null;

        // The check and the put share one lock, so two threads cannot both load the same font.
        synchronized (cache) {
            if (!cache.containsKey(typeface)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/" + typeface);
                    cache.put(typeface, t);
                } catch (Exception e) {
                    String error = e.getMessage();
                    Logger.logError(ViewUtils.class, "Could not get type face " + typeface  + " because " + error);
                    return null;
                }
            }
            return cache.get(typeface);
        }
    }

    /**
     * Gets a {@link Point} representing the center of a given view relative to the given parent.
     */
    public static Point relativeCenter(ViewGroup parent, View view) {
        Rect rect = new Rect();
        // getX/getY include translation, so the centre follows views that are being animated.
        _relativeRect(parent, view, rect, true);

        // The walk only fills in the left and top offsets; right and bottom come from the view's
        // own size.
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();

        return new Point(rect.centerX(), rect.centerY());
    }

    /**
     * Fills a {@link Rect} with the area of a given view relative to the given parent.
     */
    public static void relativeRect(ViewGroup parent, View view, Rect rect) {
        // offset() adds to whatever the rect already holds, so callers must pass a rect at (0, 0).
        _relativeRect(parent, view, rect, false);

        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
    }

    /**
     * Adds each view's position minus its own scroll offset, moving up parent by parent. It stops
     * below the given parent, or at the root if that parent is not an ancestor.
     */
    private static void _relativeRect(ViewGroup parent, View view, Rect rect, boolean useFloat) {
        ViewParent p = view.getParent();
        if(p != null) {
            if (useFloat)
                rect.offset((int) view.getX(), (int) view.getY());
            else
                rect.offset(view.getLeft(), view.getTop());

            rect.offset(-view.getScrollX(), -view.getScrollY());
        }

        if (p instanceof View && p != parent) {
            _relativeRect(parent, (View)p, rect, useFloat);
        }
    }

    /**
     * Pads the bottom of the given view by the keyboard (IME) inset whenever window insets are applied.
     */
    public static void fixAdjustResize(View rootView) {
        if(rootView == null)
            return;

        // Bottom padding follows the keyboard height, and is 0 while the keyboard is hidden. The
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            return windowInsets;
        });
    }
}

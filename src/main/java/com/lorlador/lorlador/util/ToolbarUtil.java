/*
 * Configures an AppCompat Toolbar with navigation buttons drawn from SVG assets, tinted and given
 * a half-transparent pressed state, plus centred custom title views inflated from layouts. The
 * install methods build the icon through SVGUtil and navigationIcon, then attach a listener from
 * backButtonClickListener and return it so the caller can reuse the same back behaviour elsewhere.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ToolbarUtil {

    public static View.OnClickListener installCloseButton(Toolbar toolbar, FragmentActivity activity) {
        // The icon is rasterized at 25 x 25 dp; without keepRatio the SVG is stretched to exactly
        // that box.
        Bitmap bitmap = SVGUtil.bitmapFromAsset(activity, "LorladorStyleKit/icon_close.svg", 25f, 25f, TypedValue.COMPLEX_UNIT_DIP);

        Resources res = activity.getResources();
        ColorFilter filter = navigationBarColorFilter(activity);

        toolbar.setNavigationIcon(navigationIcon(res, bitmap, filter));

        View.OnClickListener listener = backButtonClickListener(activity);

        toolbar.setNavigationOnClickListener(listener);
        return listener;
    }

    public static View.OnClickListener installBackButton(Toolbar toolbar, FragmentActivity activity) {
        return installBackButton(toolbar, activity, null);
    }

    public static View.OnClickListener installBackButton(Toolbar toolbar, FragmentActivity activity, Integer tintColor) {
        // Rasterized at 19 dp wide by 25 dp tall; a null tintColor falls back to the menuIcon tint
        // from navigationBarColorFilter.
        Bitmap bitmap = SVGUtil.bitmapFromAsset(activity, "LorladorStyleKit/icon_back.svg", 19f, 25f, TypedValue.COMPLEX_UNIT_DIP);

        Resources res = activity.getResources();
        ColorFilter filter = tintColor != null ? colorFilter(tintColor) : navigationBarColorFilter(activity);

        toolbar.setNavigationIcon(navigationIcon(res, bitmap, filter));

        View.OnClickListener listener = backButtonClickListener(activity);

        toolbar.setNavigationOnClickListener(listener);
        return listener;
    }

    /**
     * Clears both the icon and the listener, so the navigation button is removed entirely.
     */
    public static void uninstallLeftButton(Toolbar toolbar, FragmentActivity activity) {
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);
    }

    public static View.OnClickListener backButtonClickListener(FragmentActivity activity) {
        // Hides the soft keyboard from the focused view's window before going back, so it does not
        // stay open over the previous screen; with no focused view there is nothing to hide.
        return v -> {
            if (activity.getCurrentFocus() != null) {
                InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }

            activity.onBackPressed();
        };
    }

    public static Drawable navigationIcon(Resources res, Bitmap bitmap) {
        return navigationIcon(res, bitmap, null);
    }

    /**
     * Both states share one bitmap but use separate BitmapDrawable objects, so the pressed copy's
     * alpha of 128 (about half of 255) does not dim the normal one. A null filter leaves the icon
     * in its SVG colours.
     */
    public static Drawable navigationIcon(Resources res, Bitmap bitmap, ColorFilter filter) {
        BitmapDrawable normal = new BitmapDrawable(res, bitmap);
        normal.setColorFilter(filter);

        BitmapDrawable pressed = new BitmapDrawable(res, bitmap);
        pressed.setColorFilter(filter);
        pressed.setAlpha(128);

        return DrawableUtil.createPressDrawable(normal, pressed);
    }

    public static ColorFilter navigationBarColorFilter(Context context) {
        return colorFilter(ContextCompat.getColor(context, R.color.menuIcon));
    }

    public static ColorFilter colorFilter(int color) {
        // SRC_ATOP paints the colour only where the icon already has pixels and keeps their alpha,
        // so the shape is recoloured while transparent areas stay transparent.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static View createTitleWithArrow(Context context, int resId) {
        return createTitleWithArrow(context, context.getResources().getString(resId));
    }

    public static View createTitleWithArrow(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toolbar_title_arrow, null);
        // Inflating with a null parent drops the root's layout attributes, so wrap-content params
        // with centre gravity are set explicitly.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView titleTextView = view.findViewById(R.id.title);
        titleTextView.setText(text);

        return view;
    }

    public static AppTextView createTitle(Context context) {
        AppTextView view = (AppTextView) LayoutInflater.from(context).inflate(R.layout.view_toolbar_title, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        return view;
    }

    public static View createTitleWithTop(Context context, String topText, String titleText) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toolbar_title_two, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        updateTitleWithTop(view, topText, titleText);

        return view;
    }

    /**
     * Each TextView is looked up by id and skipped when absent, so views whose layout has only one
     * of the two ids are also accepted.
     */
    public static void updateTitleWithTop(View view, String topText, String titleText) {
        TextView topTitleTextView = view.findViewById(R.id.topTitle);
        if (topTitleTextView != null) {
            topTitleTextView.setText(topText);
        }

        TextView titleTextView = view.findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(titleText);
        }
    }
}

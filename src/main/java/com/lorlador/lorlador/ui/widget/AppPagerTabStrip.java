/*
 * Pager tab strip configured from XML. It reads an indicator color, an alpha for non-primary tabs
 * clamped to 0 to 1, a full-underline flag and a single-line flag. It then applies the AppFont
 * asset font to each TextView child and, when single-line is off, lets those titles wrap and
 * centers them.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTabStrip;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom pager tab strip that accepts font properties
 */
public class AppPagerTabStrip extends PagerTabStrip {
    public AppPagerTabStrip(Context context) {
        super(context);
    }

    @SuppressWarnings("ConstantConditions")
    public AppPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppPagerTabStrip);
        // The indicator color is set only when the attribute is present, so the strip's own
        // default stays otherwise.
        if (a.hasValue(R.styleable.AppPagerTabStrip_indicatorColor))
            setTabIndicatorColor(a.getColor(R.styleable.AppPagerTabStrip_indicatorColor, 0));

        // Clamp the alpha to [0, 1]
        float nonPrimaryAlpha = Math.max(0, Math.min(a.getFloat(R.styleable.AppPagerTabStrip_nonPrimaryAlpha, 1.0f), 1.0f));
        // For example, 1.5 becomes 1 and -0.2 becomes 0, and an absent attribute gives 1.
        setNonPrimaryAlpha(nonPrimaryAlpha);

        setDrawFullUnderline(a.getBoolean(R.styleable.AppPagerTabStrip_drawFullUnderline, false));
        boolean singleLine = a.getBoolean(R.styleable.AppPagerTabStrip_singleLine, true);
        a.recycle();

        // Custom font attribute
        int n = getChildCount();
        View childView;
        // The children scanned are the ones already present once super's constructor has run.
        for(int i = 0; i < n; i++) {
            childView = getChildAt(i);
            if(childView instanceof TextView) {
                TextView childTextView = (TextView) childView;
                ViewUtils.applyFont(childTextView, attrs);

                if (!singleLine) {
                    childTextView.setSingleLine(false);
                    childTextView.setGravity(Gravity.CENTER);
                }
            }
        }
    }
}

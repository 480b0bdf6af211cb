/*
 * View pager that remembers the last page transformer passed to setPageTransformer so callers can
 * read it back.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AppViewPager extends ViewPager {
    protected PageTransformer pageTransformer;

    public AppViewPager(Context context) {
        super(context);
    }

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
        // The transformer is stored after super accepts it; a null transformer is stored too, so
        // the getter then returns null.
        pageTransformer = transformer;
    }

    public PageTransformer getPageTransformer() {
        return pageTransformer;
    }
}

package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * View pager showing the edges of the neighbour pages, which are faded and shrunk.
 */
public class CarouselViewPager extends AppViewPager {

    private static final float SideScale = 0.9f;

    private boolean animationEnabled = false;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public CarouselViewPager(Context context) {
        super(context);
        init();
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToPadding(false);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                transform(page);
            }
        });
    }

    // The position the pager passes ignores the side padding, so it is worked out from the page's place.
    private void transform(View page) {
        int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (clientWidth <= 0) {
            return;
        }
        float position = (float) (page.getLeft() - getScrollX() - getPaddingLeft()) / clientWidth;
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(fadeEnabled ? 1f - distance * fadeFactor : 1f);
        float scale = animationEnabled ? 1f - distance * (1f - SideScale) : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    /**
     * How much a side page fades: 0 not at all, 1 fully.
     */
    public void setFadeFactor(float factor) {
        fadeFactor = factor;
    }

    /**
     * Width in pixels of the neighbour pages' visible edges.
     */
    public void setPageMarginSides(int margin) {
        setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
    }
}

/*
 * Scrolls a target AppViewPager in proportion to a source ViewPager and applies the target's page
 * transformer after each move. onPageScrolled maps the source's scroll fraction onto the target's
 * inner width. onPageScrollStateChanged snaps the target to the source's item when scrolling stops
 * or a drag interrupts settling. scrollState holds the previous state for that check.
 */
package com.lorlador.lorlador.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.ui.widget.AppViewPager;

public class SyncPageChangeListener implements ViewPager.OnPageChangeListener {
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private AppViewPager target;
    private ViewPager source;

    public SyncPageChangeListener(ViewPager source, AppViewPager target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll callbacks that arrive while idle are ignored; the snap in
        // onPageScrollStateChanged covers that case.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE)
            return;

        final ViewPager from = source;
        final ViewPager to = target;
        final float fromWidth = from.getWidth();
        // A zero width would make the fraction below divide by zero.
        if (fromWidth <= 0.0F)
            return;

        // The target's page width, without its start and end padding.
        final int totalWidth = to.getWidth() - to.getPaddingStart() - to.getPaddingEnd();
        final int scrollPos = from.getScrollX();
        final float scrollOffset = (float) scrollPos / fromWidth;
        // For a source 1000px wide at scrollX 1500 the fraction is 1.5, and a target with 600px
        // inner width scrolls to 900.
        final int newScrollX = Math.round(totalWidth * scrollOffset);
        to.scrollTo(newScrollX, to.getScrollY());
        // The transformer is reapplied against the new scroll offset.
        transform();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE || (state == ViewPager.SCROLL_STATE_DRAGGING && scrollState == ViewPager.SCROLL_STATE_SETTLING)) {
            // Jumping without animation places the target exactly on the source's page, removing
            // any rounding left by the proportional scroll.
            target.setCurrentItem(source.getCurrentItem(), false);
            transform();
        }

        scrollState = state;
    }

    public void transform() {
        if (target.getPageTransformer() == null)
            return;

        final int scrollX = target.getScrollX();
        final int childCount = target.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = target.getChildAt(i);
            final ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor views are not pages, so they get no transform.
            if (lp.isDecor)
                continue;

            // Offset in whole pages: the child's left edge minus the scroll, divided by the inner
            // width.
            final float transformPos = (float) (child.getLeft() - scrollX) / (target.getMeasuredWidth() - target.getPaddingLeft() - target.getPaddingRight());
            target.getPageTransformer().transformPage(child, transformPos);
        }
    }
}

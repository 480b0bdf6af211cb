/*
 * Keeps a target AppViewPager on the same page as a source ViewPager without scrolling it during
 * drags. While the source moves, onPageScrolled only reapplies the target's page transformer to
 * its current layout. When the source becomes idle, or a drag interrupts settling, the target
 * jumps to the source's item and is transformed again. scrollState holds the previous state so
 * that interruption can be detected.
 */
package com.lorlador.lorlador.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.ui.widget.AppViewPager;

public class SyncPageChangeFadeListener implements ViewPager.OnPageChangeListener {
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private AppViewPager target;
    private ViewPager source;

    public SyncPageChangeFadeListener(ViewPager source, AppViewPager target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll callbacks that arrive while idle are ignored; syncing then happens in
        // onPageScrollStateChanged.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE)
            return;

        float sourceWidth = source.getWidth();
        // A source that has not been laid out yet has zero width, so there is nothing to follow.
        if (sourceWidth <= 0.0F)
            return;

        transform();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // DRAGGING straight after SETTLING means the user caught the page in mid-animation, so the
        // target is synced then as well.
        if (state == ViewPager.SCROLL_STATE_IDLE || (state == ViewPager.SCROLL_STATE_DRAGGING && scrollState == ViewPager.SCROLL_STATE_SETTLING)) {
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

            // Offset in whole pages: a child left of 800 with scrollX 400 and an inner width of
            // 400 gives 1.0, one page to the right.
            final float transformPos = (float) (child.getLeft() - scrollX) / (target.getMeasuredWidth() - target.getPaddingLeft() - target.getPaddingRight());
            target.getPageTransformer().transformPage(child, transformPos);
        }
    }
}

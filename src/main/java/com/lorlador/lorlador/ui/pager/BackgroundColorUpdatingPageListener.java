/*
 * Paints a view's background as a diagonal two-colour gradient that follows a ViewPager. The start
 * colours come from an array resource, a list or one fixed default. The end colours come from a
 * second array, or reuse the start colours, which gives a flat fill. onPageScrolled blends the
 * colours of the current page into the next, and onPageScrollStateChanged snaps to the current
 * item's colours once the pager is idle. Indexes wrap with modulo, so there can be more pages than
 * colours.
 */
package com.lorlador.lorlador.ui.pager;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BackgroundColorUpdatingPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Shared evaluator that blends two packed ARGB ints channel by channel.
     */
    private static final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private List<Integer> startColors = new ArrayList<>();
    private List<Integer> endColors = new ArrayList<>();
    private View view;
    private ViewPager viewPager;
    /**
     * The last scroll state seen, which setStartColors replays to repaint.
     */
    private int currentState = ViewPager.SCROLL_STATE_IDLE;

    public BackgroundColorUpdatingPageListener(View view, ViewPager viewPager, @ArrayRes int colorsResourceId) {
        // Each array entry becomes one page colour, in order.
        for (int color : view.getResources().getIntArray(colorsResourceId))
            startColors.add(color);
        this.view = view;
        this.viewPager = viewPager;
    }

    public BackgroundColorUpdatingPageListener(View view, ViewPager viewPager, @ArrayRes int colorsResourceId1, @ArrayRes int colorsResourceId2) {
        for (int color : view.getResources().getIntArray(colorsResourceId1))
            startColors.add(color);

        for (int color : view.getResources().getIntArray(colorsResourceId2))
            endColors.add(color);

        this.view = view;
        this.viewPager = viewPager;
    }

    public BackgroundColorUpdatingPageListener(View view, ViewPager viewPager) {
        // A single fixed colour that serves as both start and end, so the background is solid.
        startColors.add(-7943481);
        this.view = view;
        this.viewPager = viewPager;
    }

    public void setStartColors(List<Integer> startColors) {
        this.startColors.clear();
        // A null or empty list falls back to the default, so the modulo below always has a
        // non-zero size.
        if (startColors != null && startColors.size() > 0) {
            this.startColors.addAll(startColors);
        } else {
            this.startColors.add(-7943481);
        }
        // Replaying the stored state repaints at once only when the pager is idle.
        onPageScrollStateChanged(currentState);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With three colours, position 4 and offset 0.25, the indexes are 1 and 2, and the result
        // is a quarter of the way from colour 1 to colour 2.
        int colorLeftStart = startColors.get(position % startColors.size());
        int colorRightStart = startColors.get((position + 1) % startColors.size());
        int startColor = (int) colorEvaluator.evaluate(positionOffset, colorLeftStart, colorRightStart);

        // With no end colours, both ends of the gradient are computed from the same list, which
        // gives a flat fill.
        List<Integer> ends = endColors.isEmpty() ? startColors : endColors;
        int colorLeftEnd = ends.get(position % ends.size());
        int colorRightEnd = ends.get((position + 1) % ends.size());
        int endColor = (int) colorEvaluator.evaluate(positionOffset, colorLeftEnd, colorRightEnd);

        final GradientDrawable drawable =
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{startColor, endColor});
        // This overrides the TOP_BOTTOM passed to the constructor, so the gradient runs from
        // top-right to bottom-left.
        drawable.setOrientation(GradientDrawable.Orientation.TR_BL);
        view.setBackground(drawable);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // The settled colours are read from the pager's current item, not from a scroll
            // offset, so they match the page that was landed on.
            int startColor = startColors.get(viewPager.getCurrentItem() % startColors.size());
            List<Integer> ends = endColors.isEmpty() ? startColors : endColors;
            int endColor = ends.get(viewPager.getCurrentItem() % ends.size());
            final GradientDrawable drawable =
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{startColor, endColor});
            drawable.setOrientation(GradientDrawable.Orientation.TR_BL);
            view.setBackground(drawable);
        }

        // The state is stored after painting so setStartColors can replay it later.
        currentState = state;
    }
}

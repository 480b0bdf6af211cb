/*
 * Measures a scrolling view that sits below an AppBarLayout so it can fill the space the bar frees
 * when it collapses. For match_parent or wrap_content children that depend on an AppBarLayout,
 * onMeasureChild takes the available height, adds the top window inset when the header fits system
 * windows, adds the bar's scroll range and subtracts the header height unless the header overlaps.
 * It then measures the child with that height itself; every other case goes to the superclass
 * measurement.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class PatchedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior
{

    public PatchedScrollingViewBehavior() {
        super();
    }

    public PatchedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent,
                                  View child,
                                  int parentWidthMeasureSpec,
                                  int widthUsed,
                                  int parentHeightMeasureSpec,
                                  int heightUsed
                                 ) {

        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the menu's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final View header = findFirstDependency(parent.getDependencies(child));
            // Without an AppBarLayout among the dependencies the child falls through to the
            // superclass measurement.
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {

                    // use the window insets if we're fitting system windows
                    if (ViewCompat.getFitsSystemWindows(header)) {
                        WindowInsetsCompat insetsCompat = null;
                        // Any exception or null result just leaves the inset out, and measuring
                        // carries on.
                        try {
                            insetsCompat = parent.getLastWindowInsets();
                        }
                        catch(Exception e) {}
                        if(insetsCompat != null)
                            availableHeight += insetsCompat.getSystemWindowInsetTop();

                    }
                } else {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                }

                // Example: 1000 available, header 200 tall with a scroll range of 150, no overlap:
                // 1000 + 150 - 200 = 950, the height below the header once it has scrolled 150 to
                // its 50-pixel collapsed part.
                int height = availableHeight + getScrollRange(header);
                final int headerHeight = header.getMeasuredHeight();
                if (shouldHeaderOverlapScrollingChild()) {
                    // An overlapping header keeps the full height for the child but shifts it up
                    // by the header height.
                    child.setTranslationY(-headerHeight);
                } else {
                    height -= headerHeight;
                }
                // match_parent gets exactly this height, wrap_content only this height as an upper
                // bound.
                final int menuHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        height,
                        childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                ? View.MeasureSpec.EXACTLY
                                : View.MeasureSpec.AT_MOST
                );

                // Now measure the scrolling view with the correct height
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                                      menuHeightMeasureSpec, heightUsed
                                     );

                // Returning true tells CoordinatorLayout the child is already measured, so it does
                // not measure it again.
                return true;
            }
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed,
                                    parentHeightMeasureSpec, heightUsed
                                   );
    }

    /**
     * An AppBarLayout contributes its total scroll range; any other view counts its whole measured
     * height.
     */
    private int getScrollRange(View v) {
        if (v instanceof AppBarLayout) {
            return ((AppBarLayout) v).getTotalScrollRange();
        } else {
            return v.getMeasuredHeight();
        }
    }

    /**
     * Returns the first AppBarLayout in dependency order, or null when there is none.
     */
    private AppBarLayout findFirstDependency(List<View> views) {
        for (int i = 0, z = views.size(); i < z; i++) {
            final View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}

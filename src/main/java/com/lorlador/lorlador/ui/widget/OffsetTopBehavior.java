/*
 * A coordinator behavior that lets its child extend under the status bar: on each inset dispatch
 * it pulls the child up by the top inset with a negative top margin and pushes its content down
 * with top padding.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public class OffsetTopBehavior extends CoordinatorLayout.Behavior<View>
{

    public OffsetTopBehavior() {
    }

    public OffsetTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent,
                                                  View child,
                                                  WindowInsetsCompat insets) {

        int sbHeight = insets.getSystemWindowInsetTop();

        CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Comparing first means a layout is requested only when the inset actually changes the
        // margin.
        if (lp.topMargin != -sbHeight) {
            lp.topMargin = -sbHeight;
            child.requestLayout();
        }

        // The top padding is replaced, not added to, so repeated dispatches keep it stable; with a
        // 24px inset the margin is -24 and the padding 48, so content starts 24px lower than it
        // would with no margin.
        child.setPadding(
                child.getPaddingLeft(),
                sbHeight * 2,
                child.getPaddingRight(),
                child.getPaddingBottom()
        );

        return super.onApplyWindowInsets(parent, child, insets);
    }
}

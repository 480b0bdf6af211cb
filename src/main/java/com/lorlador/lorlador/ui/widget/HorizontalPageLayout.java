package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children side by side, each one page wide. A page is the smaller of this view's width
 * and the parent's width minus its padding.
 */
public class HorizontalPageLayout extends ViewGroup
{
    private int mPageWidth;
    /**
     * Simple constructor to use when creating a HorizontalPageLayout from code.
     */
    public HorizontalPageLayout(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a HorizontalPageLayout from XML.
     */
    public HorizontalPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a theme attribute.
     */
    public HorizontalPageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HorizontalPageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Position children such that they are side by side horizontally. Each child gets its own
     * page, one page width wide.
     */
    @Override
    protected void onLayout(
            boolean changed,
            int l, int t, int r, int b
                           )
    {

        // The page width is the one the children were measured with. Example: a width of 1080 and
        // a parent content width of 1000 give pages of 1000, so child 2 spans 2000 to 3000.
        int pageWidth = mPageWidth;
        int count = getChildCount();
        for(int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childleft = i * pageWidth;
            int childright = (i + 1) * pageWidth;

            // Every child starts at top 0 and keeps its measured height; this view's padding is
            // not applied.
            child.layout(
                    // left
                    childleft,
                    // top
                    0,
                    // right
                    childright,
                    // bottom
                    child.getMeasuredHeight()
            );
        }
    }

    /**
     * Measure the children as a series of pages, each as wide as one page, and size this
     * layout to hold all of them.
     */
    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec
                            )
    {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int parentWidth = getParentWidth();
        int pageWidth = parentWidth > 0 ? Math.min(width, parentWidth) : width;
        mPageWidth = pageWidth;
        // The measured width grows to fit all pages. Three children with 1000px pages measure as
        // 3000 even if the spec offers 1000.
        width = Math.max(width, getChildCount() * pageWidth);

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // perform measurement; the height grows to fit the tallest child
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child gets exactly one page of width, and this view's height spec is passed
            // through unchanged.
            child.measure(
                    // width
                    MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    // height
                    heightMeasureSpec
            );

            // The height starts at the default size for the spec and grows to the tallest child.
            int measuredHeight = Math.max(height, child.getMeasuredHeight());
            height = measuredHeight;
        }

        int measuredWidth = width;
        int measuredHeight = height;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Get the width of the parent if it exists.
     *
     * @return int represention the measured area of the parent
     */
    private int getParentWidth() {
        // The parent's measured width is whatever it was last measured at. During the parent's own
        // measure pass this can be the previous value.
        ViewGroup p = (getParent() instanceof ViewGroup)
                ? (ViewGroup)getParent()
                : null;

        if(p == null)
            return 0;

        else {
            return p.getMeasuredWidth() - p.getPaddingLeft() - p.getPaddingRight();
        }
    }
}

/*
 * A RelativeLayout that treats its children as drawn on a fixed target canvas. It scales them to
 * the largest box of the target's aspect ratio that fits the offered space. Each child's
 * LayoutParams keeps the unscaled pixel width, height and margins in underscore fields, and every
 * onMeasure pass rewrites the live values from them before RelativeLayout applies its rules. The
 * target size comes from a constructor or from XML and must be positive. The layout must be
 * MATCH_PARENT on both axes, and children need fixed pixel sizes.
 */
package com.lorlador.lorlador.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;

public class ScalingRelativeLayout extends RelativeLayout {

    /**
     * Target canvas size in pixels, which defines the preserved aspect ratio. Each value is
     * checked to be above zero before the constructor returns.
     */
    private float targetWidth;
    private float targetHeight;

    /**
     * The int arguments are used as pixel values without density scaling.
     */
    public ScalingRelativeLayout(@NonNull Context context, int targetWidth, int targetHeight) {
        super(context);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        evaluateTargetSizes();
    }

    public ScalingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(context, attrs);
    }

    public ScalingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScalingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWithAttrs(context, attrs);
    }

    private void initWithAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        // getDimension returns pixels for dp or sp values. An absent attribute defaults to 0,
        // which evaluateTargetSizes rejects.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScalingRelativeLayout);
        targetWidth = typedArray.getDimension(R.styleable.ScalingRelativeLayout_target_width, 0.0f);
        targetHeight = typedArray.getDimension(R.styleable.ScalingRelativeLayout_target_height, 0.0f);
        // Recycled before the check that may throw, so the array is always released.
        typedArray.recycle();
        evaluateTargetSizes();
    }

    /**
     * Prevents division by zero in the ratio and scale computations of onMeasure.
     */
    private void evaluateTargetSizes() {
        if (targetWidth <= 0.0f)
            throw new IllegalStateException("Target width should be > 0.");

        if (targetHeight <= 0.0f)
            throw new IllegalStateException("Target height should be > 0.");
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Only MATCH_PARENT in both directions is applied. Fixed sizes and WRAP_CONTENT throw.
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT &&
                params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            super.setLayoutParams(params);
        } else {
            throw new IllegalStateException("ScalingRelativeLayout only supports MATCH_PARENT.");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        float availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        float availableHeight = MeasureSpec.getSize(heightMeasureSpec);

        // With no constraint on an axis, the target size stands in as the available size, so that
        // axis's ratio is exactly 1. If both axes are UNSPECIFIED, the layout measures at the
        // target size.
        if (modeWidth == MeasureSpec.UNSPECIFIED)
            availableWidth = targetWidth;

        if (modeHeight == MeasureSpec.UNSPECIFIED)
            availableHeight = targetHeight;

        final float desiredHeight;
        final float desiredWidth;

        // The smaller ratio decides which axis fills the offered space. A 400x300 target in
        // 800x900 gives ratios of 2 and 3, so width limits: desiredWidth is 800 and desiredHeight
        // is 300*800/400 = 600.
        float ratioWidth = availableWidth / targetWidth;
        float ratioHeight = availableHeight / targetHeight;

        // Fit the target aspect ratio inside the available space
        if (ratioWidth > ratioHeight) {
            // Here height is the tighter axis. A 400x300 target in 1000x450 gives ratios of 2.5
            // and 1.5, so desiredHeight is 450 and desiredWidth is 400*450/300 = 600.
            desiredHeight = availableHeight;
            desiredWidth = targetWidth * desiredHeight / targetHeight;
        } else {
            desiredWidth = availableWidth;
            desiredHeight = targetHeight * desiredWidth / targetWidth;
        }

        // Because the fitted box keeps the target's proportions, both scales match the limiting
        // ratio apart from float error.
        final float childWidthScale = desiredWidth / targetWidth;
        final float childHeightScale = desiredHeight / targetHeight;

        int numChildren = getChildCount();

        for (int i = 0; i < numChildren; ++i) {
            View child = getChildAt(i);

            // Children that are GONE are left untouched.
            if (child.getVisibility() != View.GONE) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                // Each live value is derived from its stored original, so remeasuring never
                // compounds the scale. At scale 2, a 50x40 child with a 5px left margin becomes
                // 100x80 with a 10px margin.
                layoutParams.width = Math.round(layoutParams._width * childWidthScale);
                layoutParams.height = Math.round(layoutParams._height * childHeightScale);
                layoutParams.leftMargin = Math.round(layoutParams._leftMargin * childWidthScale);
                layoutParams.topMargin = Math.round(layoutParams._topMargin * childHeightScale);
                layoutParams.rightMargin = Math.round(layoutParams._rightMargin * childWidthScale);
                layoutParams.bottomMargin = Math.round(layoutParams._bottomMargin * childHeightScale);
            }
        }

        // Forces the layout to the fitted size. RelativeLayout then positions the children using
        // the scaled widths, heights and margins.
        int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(desiredWidth), MeasureSpec.EXACTLY);
        int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(desiredHeight), MeasureSpec.EXACTLY);
        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }

    @NonNull
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A default of 1x1 pixels passes LayoutParams validation, which MATCH_PARENT or
        // WRAP_CONTENT would not.
        return new LayoutParams(1, 1);
    }

    @NonNull
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // RelativeLayout.LayoutParams is itself a MarginLayoutParams, so it is tested first to
        // reach the more specific super constructor.
        if (p instanceof RelativeLayout.LayoutParams)
            return new ScalingRelativeLayout.LayoutParams((RelativeLayout.LayoutParams) p);
        if (p instanceof ViewGroup.MarginLayoutParams)
            return new ScalingRelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) p);
        return new ScalingRelativeLayout.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type fail here, which makes ViewGroup convert them through
        // generateLayoutParams when the child is added.
        return p instanceof ScalingRelativeLayout.LayoutParams;
    }

    @NonNull
    @Override
    public ScalingRelativeLayout.LayoutParams generateLayoutParams(@NonNull AttributeSet attrs) {
        // Used during inflation. XML sizes of match_parent or wrap_content throw here.
        return new ScalingRelativeLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * The underscore fields are the base values captured at construction. width, height and the
     * margins are overwritten by every measure pass.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public int _width;
        public int _height;
        public int _leftMargin;
        public int _topMargin;
        public int _rightMargin;
        public int _bottomMargin;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            initOther();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            initOther();
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
            initOther();
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
            initOther();
        }

        public LayoutParams(RelativeLayout.LayoutParams source) {
            super(source);
            initOther();
        }

        /**
         * Validation runs before the live values are copied as the scaling base.
         */
        private void initOther() {
            evaluateSizes();
            this._width = width;
            this._height = height;
            this._leftMargin = leftMargin;
            this._topMargin = topMargin;
            this._rightMargin = rightMargin;
            this._bottomMargin = bottomMargin;
        }

        /**
         * The new base values are the source's live width, height and margins as they are at copy
         * time.
         */
        public LayoutParams(ScalingRelativeLayout.LayoutParams source) {
            super(source);
            evaluateSizes();
            this._width = source.width;
            this._height = source.height;
            this._leftMargin = source.leftMargin;
            this._topMargin = source.topMargin;
            this._rightMargin = source.rightMargin;
            this._bottomMargin = source.bottomMargin;
        }

        /**
         * Negative sizes (MATCH_PARENT and WRAP_CONTENT) are refused, while 0 passes and scales to
         * 0.
         */
        private void evaluateSizes() {
            if (width < 0 || height < 0) {
                throw new IllegalStateException("ScalingRelativeLayout only supports actual child dimensions.");
            }
        }
    }
}

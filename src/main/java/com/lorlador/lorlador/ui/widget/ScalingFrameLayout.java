/*
 * Lays out children designed for a fixed target canvas and scales them to the largest box with the
 * target's aspect ratio that fits the space the parent offers. Each child's LayoutParams stores
 * its unscaled pixel width, height and margins in underscore fields. onMeasure rebuilds the live
 * values from those fields on every pass, so scaling never compounds. The target size comes from a
 * constructor or from XML attributes and must be positive. The layout itself must be MATCH_PARENT
 * in both directions, and children must use fixed pixel sizes.
 */
package com.lorlador.lorlador.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;

public class ScalingFrameLayout extends FrameLayout {

    /**
     * Target canvas size in pixels. The ratio of the two fixes the aspect ratio that onMeasure
     * preserves, and construction throws unless both are above zero.
     */
    private float targetWidth;
    private float targetHeight;

    /**
     * The int sizes are taken as pixels, with no density conversion.
     */
    public ScalingFrameLayout(@NonNull Context context, int targetWidth, int targetHeight) {
        super(context);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        evaluateTargetSizes();
    }

    public ScalingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(context, attrs);
    }

    public ScalingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScalingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWithAttrs(context, attrs);
    }

    private void initWithAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Reads the ScalingRelativeLayout styleable, which both scaling layouts use. getDimension
        // converts dp or sp to pixels, and a missing attribute yields 0, so evaluateTargetSizes
        // then throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScalingRelativeLayout);
        targetWidth = typedArray.getDimension(R.styleable.ScalingRelativeLayout_target_width, 0.0f);
        targetHeight = typedArray.getDimension(R.styleable.ScalingRelativeLayout_target_height, 0.0f);
        // The TypedArray is recycled before validation, so it is returned even when the check
        // throws.
        typedArray.recycle();
        evaluateTargetSizes();
    }

    /**
     * Guards the divisions in onMeasure, where a zero target would produce infinite or NaN ratios.
     */
    private void evaluateTargetSizes() {
        if (targetWidth <= 0.0f)
            throw new IllegalStateException("Target width should be > 0.");

        if (targetHeight <= 0.0f)
            throw new IllegalStateException("Target height should be > 0.");
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Any other width or height, such as a fixed size or WRAP_CONTENT, throws instead of being
        // applied.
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

        // An UNSPECIFIED axis carries no usable size, so it is treated as exactly the target size,
        // which gives a ratio of 1 on that axis.
        if (modeWidth == MeasureSpec.UNSPECIFIED)
            availableWidth = targetWidth;

        if (modeHeight == MeasureSpec.UNSPECIFIED)
            availableHeight = targetHeight;

        final float desiredHeight;
        final float desiredWidth;

        // Each ratio says how many times the target fits along that axis, and the smaller one
        // limits the box. For example, a 360x640 target in 1200x1920 gives 3.33 and 3.0, so height
        // limits: desiredHeight is 1920 and desiredWidth is 360*1920/640 = 1080.
        float ratioWidth = availableWidth / targetWidth;
        float ratioHeight = availableHeight / targetHeight;

        // Fit the target aspect ratio inside the available space
        if (ratioWidth > ratioHeight) {
            desiredHeight = availableHeight;
            desiredWidth = targetWidth * desiredHeight / targetHeight;
        } else {
            // Ties also land here. A 360x640 target in 1080x1920 gives ratios of 3 and 3, so the
            // width is 1080 and the height is 640*1080/360 = 1920.
            desiredWidth = availableWidth;
            desiredHeight = targetHeight * desiredWidth / targetWidth;
        }

        // The fitted box has the target's aspect ratio, so both scales equal the limiting ratio up
        // to float rounding (3.0 in the examples).
        final float childWidthScale = desiredWidth / targetWidth;
        final float childHeightScale = desiredHeight / targetHeight;

        int numChildren = getChildCount();

        for (int i = 0; i < numChildren; ++i) {
            View child = getChildAt(i);

            // GONE children are skipped and keep whatever values they last had.
            if (child.getVisibility() != View.GONE) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                // Values are recomputed from the stored originals, not the current ones, so
                // repeated measure passes don't multiply the scale. At scale 3, a 100x50 child
                // with 10px margins becomes 300x150 with 30px margins.
                layoutParams.width = Math.round(layoutParams._width * childWidthScale);
                layoutParams.height = Math.round(layoutParams._height * childHeightScale);
                layoutParams.leftMargin = Math.round(layoutParams._leftMargin * childWidthScale);
                layoutParams.topMargin = Math.round(layoutParams._topMargin * childHeightScale);
                layoutParams.rightMargin = Math.round(layoutParams._rightMargin * childWidthScale);
                layoutParams.bottomMargin = Math.round(layoutParams._bottomMargin * childHeightScale);
            }
        }

        // The layout measures at exactly the fitted box, and FrameLayout then measures the
        // children with their scaled params. In the 1200x1920 example the layout becomes
        // 1080x1920, narrower than offered.
        int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(desiredWidth), MeasureSpec.EXACTLY);
        int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(desiredHeight), MeasureSpec.EXACTLY);
        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }

    @NonNull
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get a 1x1 pixel base size, since MATCH_PARENT or
        // WRAP_CONTENT defaults would fail LayoutParams validation.
        return new LayoutParams(1, 1);
    }

    @NonNull
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // The most specific type is checked first, because FrameLayout.LayoutParams is also a
        // MarginLayoutParams. This way the matching super constructor receives the source.
        if (params instanceof FrameLayout.LayoutParams)
            return new ScalingFrameLayout.LayoutParams((FrameLayout.LayoutParams) params);
        if (params instanceof ViewGroup.MarginLayoutParams)
            return new ScalingFrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        return new ScalingFrameLayout.LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type fail this check, so ViewGroup converts them through
        // generateLayoutParams when a child is added.
        return p instanceof ScalingFrameLayout.LayoutParams;
    }

    @NonNull
    @Override
    public ScalingFrameLayout.LayoutParams generateLayoutParams(@NonNull AttributeSet attrs) {
        // Inflated children get their params from XML here. A negative size such as match_parent
        // or wrap_content throws during inflation.
        return new ScalingFrameLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * onMeasure overwrites the live width, height and margins. The underscore fields keep the
     * unscaled base values captured when the params were built.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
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

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
            initOther();
        }

        /**
         * Validates first, then records the freshly initialized live values as the scaling base.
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
         * Takes the source's current live width, height and margins at copy time as this
         * instance's base.
         */
        public LayoutParams(ScalingFrameLayout.LayoutParams source) {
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
         * Rejects MATCH_PARENT (-1) and WRAP_CONTENT (-2). Zero is allowed and stays zero after
         * scaling.
         */
        private void evaluateSizes() {
            if (width < 0 || height < 0) {
                throw new IllegalStateException("ScalingRelativeLayout only supports actual child dimensions.");
            }
        }
    }
}

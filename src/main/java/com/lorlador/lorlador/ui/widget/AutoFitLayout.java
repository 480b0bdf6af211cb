package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;

/**
 * Simple {@link ViewGroup} with the ability to resize its {@link TextView} to fit its size.
 */
public class AutoFitLayout extends ViewGroup {

    /**
     * Standard size of the {@link TextView}.
     */
    private float mTextSize;
    /**
     * Reusable instance of the first/only {@link TextView} child found.
     */
    private TextView mTextView;


    /**
     * The minimum font size to which the children {@link TextView} may be resized, in scaled pixels (sp).
     */
    private float minimumFontSizeSP = 12;

    /**
     * The step by which the font size is reduced, in scaled pixels (sp).
     */
    private float precisionSP = 0.5f;

    /**
     * Whether to adjust the number of {@link TextView#getMaxLines() maxLines} based on the current size and {@link TextView#getLineHeight() line height} of the {@link TextView}.
     */
    private boolean adjustsMaxLines = false;

    /**
     * The maximum number of lines that the {@link TextView} can contain.
     */
    private int maxLines = Integer.MAX_VALUE;

    /**
     * Text watcher used to update layout size when text is changed.
     */
    private final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(final Editable s) {
            // Relayout reruns onMeasure, which shrinks again starting from the base size.
            mTextView.requestLayout();
        }
    };


    /**
     * Instantiates a new {@link AutoFitLayout}.
     *
     * @param context the context.
     */
    public AutoFitLayout(final Context context) {
        super(context);
    }

    /**
     * Instantiates a new {@link AutoFitLayout}.
     *
     * @param context the context.
     * @param attrs   the attributes.
     */
    public AutoFitLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Instantiates a new {@link AutoFitLayout}.
     *
     * @param context      the context.
     * @param attrs        the attributes.
     * @param defStyleAttr the style attributes.
     */
    public AutoFitLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Instantiates a new {@link AutoFitLayout}.
     *
     * @param context      the context.
     * @param attrs        the attributes.
     * @param defStyleAttr the style attributes.
     * @param defStyleRes  the style ID attributes.
     */
    public AutoFitLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Initializes the {@link AutoFitLayout} with the provided attributes.
     *
     * @param context the context.
     * @param attrs   the attributes.
     */
    public void init(final Context context, final AttributeSet attrs) {
        final float defaultUnits = context.getResources().getDisplayMetrics().density;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        // Dimensions come back in pixels and are divided by density. Defaults are 12 and 0.5. The
        // one-argument constructor skips this, so the field defaults apply.
        setMinimumFontSizeSP(a.getDimension(R.styleable.AutoFitLayout_minTextSize, defaultUnits * 12) / defaultUnits);
        setPrecisionSP(a.getDimension(R.styleable.AutoFitLayout_precision, defaultUnits * 0.5f) / defaultUnits);
        adjustsMaxLines = a.getBoolean(R.styleable.AutoFitLayout_adjustsMaxLines, false);
        a.recycle();
    }

    /**
     * Only TextView children are accepted. Adding a different one removes the previous child and
     * its watcher. Base text size and maxLines are captured here, so later size changes on the
     * child are overwritten on measure.
     */
    @Override
    public final void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (!(child instanceof TextView))
            throw new IllegalArgumentException("You can only add one instance of TextView.");

        if (mTextView != null && mTextView != child) {
            mTextView.removeTextChangedListener(textWatcher);
            removeView(mTextView);
        }

        mTextView = (TextView) child;
        mTextView.addTextChangedListener(textWatcher);
        maxLines = mTextView.getMaxLines();
        mTextSize = mTextView.getTextSize();
        super.addView(child, index, params);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (mTextView != null) {
            final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);

            // Number of whole lines that fit, at least 1, e.g. height 100 with line height 30
            // gives 3.
            if (adjustsMaxLines)
                mTextView.setMaxLines(Math.max(1, getHeight() / mTextView.getLineHeight()));

            mTextView.measure(widthMeasureSpec, heightMeasureSpec);
            mTextView.layout(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mTextView == null)
            return;

        // Restores the base size before fitting, so text can grow again when more space is
        // available.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        if (adjustsMaxLines)
            mTextView.setMaxLines(maxLines);

        final int myWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // An unspecified size lets the text report its full unconstrained extent.
        final int qtyWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        final float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minimumFontSizeSP, dm);
        final float precision = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, precisionSP, dm);

        // Reduce the font size until it fits with the minTextSize
        boolean loop;
        // Each pass shrinks by one precision step, e.g. 48px base, 24px minimum and 1px steps give
        // at most 24 passes. Precision must be positive or a text that does not fit loops forever.
        do {
            final float originalTextSize = mTextView.getTextSize();

            // At or below the minimum the loop stops, even if the text still overflows.
            if (minTextSize >= originalTextSize)
                return;

            mTextView.measure(myWidthSpec, qtyWidthSpec);

            loop = getMeasuredHeight() < mTextView.getMeasuredHeight();

            // A single-line text must also fit the available width
            if (!loop && mTextView.getMaxLines() == 1) {
                // An exact-width measure always reports that width, so single-line overflow is
                // only seen with an unconstrained width.
                mTextView.measure(qtyWidthSpec, qtyWidthSpec);
                loop = getMeasuredWidth() < mTextView.getMeasuredWidth();
            }

            if (loop)
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize - precision);
        } while (loop);
    }

    public void setMinimumFontSizeSP(final float minimumFontSizeSP) {
        this.minimumFontSizeSP = minimumFontSizeSP;
    }

    public void setPrecisionSP(final float precisionSP) {
        this.precisionSP = precisionSP;
    }
}

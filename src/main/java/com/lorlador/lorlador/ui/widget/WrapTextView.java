/*
 * Re-measures wrapped text so the view is no wider than its longest line plus its padding.
 * Otherwise a multi-line bubble would keep the full width it was given.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * Text view as wide as its longest line, so a wrapped chat bubble does not keep the full width.
 */
public class WrapTextView extends AppTextView {

    public WrapTextView(Context context) {
        super(context);
    }

    public WrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // Under two lines nothing has wrapped, so the first measure is kept.
        if (layout == null || layout.getLineCount() < 2) {
            return;
        }
        float widest = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            widest = Math.max(widest, layout.getLineWidth(i));
        }
        // Example: lines of 180.4 and 120 px with 16 px of padding on each side give 181 + 32 =
        // 213.
        int width = (int) Math.ceil(widest) + getCompoundPaddingLeft() + getCompoundPaddingRight();
        // The view is only ever narrowed. Re-measuring at exactly the widest line's width keeps
        // the same line breaks.
        if (width < getMeasuredWidth()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}

/*
 * A text view that allows two lines only when its text contains a space and one line otherwise;
 * the XML-inflating constructors also apply a font read from the attributes.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlador.lorlador.ui.util.ViewUtils;

/***
 * Used to resize the {@link android.widget.TextView} to not contain jaggered second line.
 *
 */
public class ResizingAppTextView extends AppCompatTextView {

    public ResizingAppTextView(Context context) {
        super(context);
    }

    public ResizingAppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public ResizingAppTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.applyFont(this, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Example: "Hello world" gets two lines, "Hello" gets one, since a word without spaces
        // cannot wrap between words.
        int maxLines = (text.toString().contains(" ")) ? 2 : 1;
        setMaxLines(maxLines);
    }
}

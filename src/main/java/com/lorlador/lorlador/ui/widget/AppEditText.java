/*
 * Edit text that applies the AppFont fontName asset font when built with attributes, and clears
 * the flag that stops the keyboard from showing the editor action on its enter key.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom edit text that accepts font properties
 */
public class AppEditText extends AppCompatEditText {
    public AppEditText(Context context) {
        super(context);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.applyFont(this, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // This runs after super has filled in editorInfo, because super sets this flag for
        // multi-line text. Clearing it afterwards lets the keyboard show the editor action on its
        // enter key.
        editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}

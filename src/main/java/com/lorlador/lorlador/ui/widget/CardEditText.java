/*
 * Keeps a numeric field formatted as a card number. Each edit strips every non-digit, puts a dash
 * before every fourth digit and writes the result back over the text. A flag stops the write-back
 * from formatting again. After each user edit the listener, if one is set, is told whether 16 or
 * more digits are present.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;

/**
 * Card number field: digits shown in groups of four joined by dashes ("1234-5678-..."); the
 * listener hears whether all digits are in.
 */
public class CardEditText extends AppEditText {

    public interface TextListener {
        void onTextChanged(boolean isTextCompleted);
    }

    /**
     * With GroupSize this sets the length cap: 16 + 16 / 4 - 1 = 19 characters, which is 16 digits
     * and 3 dashes.
     */
    private static final int Digits = 16;
    private static final int GroupSize = 4;

    private TextListener textListener;
    /**
     * True only while afterTextChanged rewrites the text. The replace call fires this watcher
     * again, and the flag makes that nested call return at once, so the listener hears each user
     * edit only once.
     */
    private boolean formatting = false;

    public CardEditText(Context context) {
        super(context);
        init();
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Digits plus the dashes between the groups.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(Digits + Digits / GroupSize - 1)});
        addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Dashes the user typed or pasted are dropped here and rebuilt, so where they were
                // placed never matters; for example "12345" becomes "1234-5".
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % GroupSize == 0) {
                        formatted.append('-');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Writing back only when the text differs avoids a needless edit, and so a
                // needless cursor jump, when the text is already formatted.
                if (!formatted.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
                if (textListener != null) {
                    textListener.onTextChanged(digits.length() >= Digits);
                }
            }
        });
    }

    public void setTextListener(TextListener listener) {
        textListener = listener;
    }
}

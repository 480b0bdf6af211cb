/*
 * Puts an inflated text field and clear icon inside this frame. A text watcher shows the icon
 * while the field holds text and hides it when the field is empty. Tapping the icon empties the
 * field, which fires the watcher and so hides the icon again.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorlador.lorlador.databinding.WidgetClearableEditTextBinding;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;

/**
 * Text field with a clear button that shows while the field holds text.
 */
public class ClearableAppEditText extends FrameLayout {

    private WidgetClearableEditTextBinding binding;

    public ClearableAppEditText(Context context) {
        super(context);
        init();
    }

    public ClearableAppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = WidgetClearableEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The watcher only runs after a change, so the icon's first state has to be set here.
        binding.clearIcon.setVisibility(View.GONE);
        binding.clearIcon.setOnClickListener(v -> binding.editText.setText(""));
        binding.editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the one from the clear icon, so the icon
                // always matches the current text length.
                binding.clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Hint and input type are set on the inner field, since this frame is not itself an EditText.
     */
    public void configure(String hint, int inputType) {
        binding.editText.setHint(hint);
        binding.editText.setInputType(inputType);
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public Editable getText() {
        return binding.editText.getText();
    }
}

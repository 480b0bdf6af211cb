/*
 * Token field over TokenCompleteTextView whose tokens are plain strings. defaultObject turns typed
 * text into a token by trimming it and lower-casing it. getViewForObject draws each token with the
 * contact-token layout, which shows the address. isEmailValid is a static check against Android's
 * e-mail pattern, and it treats null as invalid.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlador.lorlador.databinding.ViewContactTokenBinding;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * Field of e-mail addresses, each shown as a token.
 */
public class EmailCompletionView extends TokenCompleteTextView<String> {

    public EmailCompletionView(Context context) {
        super(context);
    }

    public EmailCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected View getViewForObject(String email) {
        ViewContactTokenBinding token = ViewContactTokenBinding.inflate(LayoutInflater.from(getContext()),
                (ViewGroup) getParent(), false);
        token.email.setText(email);
        return token.getRoot();
    }

    @Override
    protected String defaultObject(String completionText) {
        return completionText.trim().toLowerCase(java.util.Locale.US);
    }
}

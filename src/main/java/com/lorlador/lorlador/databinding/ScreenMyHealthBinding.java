/*
 * Wraps the screen_my_health layout, whose root must be a NestedScrollView, and binds no child
 * views, so getRoot is its only accessor.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ScreenMyHealthBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private ScreenMyHealthBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.screen_my_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check keeps a binding from holding a null root; a
        // non-null view of another type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ScreenMyHealthBinding((NestedScrollView) rootView);
    }
}

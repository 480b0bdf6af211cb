/*
 * Binds the medical content tile layout: inflate builds it from its layout resource, and bind
 * finds a CardView, an SVGImageView and an AppTextView by id under the root LinearLayout, storing
 * them in final fields. bind returns a binding only once all three are found, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderMyMedicalContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final SVGImageView icon;

    @NonNull
    public final AppTextView title;

    private ViewholderMyMedicalContentBinding(@NonNull LinearLayout rootView,
            @NonNull CardView card, @NonNull SVGImageView icon, @NonNull AppTextView title) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderMyMedicalContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no LayoutParams from its layout_ attributes and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMyMedicalContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the new root is what comes back; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_my_medical_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderMyMedicalContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run card, icon, title; the first null jumps past the return with id left on that
        // view.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.icon;
            SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            AppTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new ViewholderMyMedicalContentBinding((LinearLayout) rootView, card, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

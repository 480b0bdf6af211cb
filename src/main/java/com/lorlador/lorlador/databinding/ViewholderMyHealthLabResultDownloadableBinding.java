/*
 * Binds the downloadable lab-result row layout to typed references. inflate builds the view tree
 * from its layout resource and hands the root to bind, which finds two AppTextViews and an
 * AppCompatImageView by id and wraps them with the root LinearLayout. A binding exists only after
 * all three lookups succeed; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderMyHealthLabResultDownloadableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppTextView label;

    @NonNull
    public final AppCompatImageView resultDownloadIcon;

    @NonNull
    public final AppTextView sublabel;

    private ViewholderMyHealthLabResultDownloadableBinding(@NonNull LinearLayout rootView,
            @NonNull AppTextView label, @NonNull AppCompatImageView resultDownloadIcon,
            @NonNull AppTextView sublabel) {
        this.rootView = rootView;
        this.label = label;
        this.resultDownloadIcon = resultDownloadIcon;
        this.sublabel = sublabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderMyHealthLabResultDownloadableBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes yield no LayoutParams and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMyHealthLabResultDownloadableBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, so the inflater returns the new
        // root rather than parent; a null parent with attachToParent true then fails at addView.
        View root = inflater.inflate(R.layout.viewholder_my_health_lab_result_downloadable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderMyHealthLabResultDownloadableBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still naming the view sought, checked in the order
        // label, resultDownloadIcon, sublabel.
        missingId: {
            id = R.id.label;
            AppTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.resultDownloadIcon;
            AppCompatImageView resultDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultDownloadIcon == null) {
                break missingId;
            }

            id = R.id.sublabel;
            AppTextView sublabel = ViewBindings.findChildViewById(rootView, id);
            if (sublabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewholderMyHealthLabResultDownloadableBinding((LinearLayout) rootView, label,
                    resultDownloadIcon, sublabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

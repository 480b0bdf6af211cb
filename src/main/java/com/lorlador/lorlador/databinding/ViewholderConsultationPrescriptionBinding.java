/*
 * Binds the consultation prescription item, a FrameLayout root, to typed references for six views:
 * an SVG logo named ivHmoPartnerLogo, the llHmoCoverage LinearLayout with its tvHmoCoverageLabel
 * text, and txtDetail, txtLabel and txtStatus text views. A caller inflates through one of the
 * inflate overloads or hands an existing view to bind. bind resolves the ids in declaration order
 * and throws at the first missing one, so every field of a returned instance is non-null. These
 * fields are what a holder reads and writes when showing one item.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderConsultationPrescriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SVGImageView ivHmoPartnerLogo;

    @NonNull
    public final LinearLayout llHmoCoverage;

    @NonNull
    public final AppTextView tvHmoCoverageLabel;

    @NonNull
    public final AppTextView txtDetail;

    @NonNull
    public final AppTextView txtLabel;

    @NonNull
    public final AppTextView txtStatus;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ViewholderConsultationPrescriptionBinding(
        @NonNull FrameLayout rootView,
        @NonNull SVGImageView ivHmoPartnerLogo,
        @NonNull LinearLayout llHmoCoverage,
        @NonNull AppTextView tvHmoCoverageLabel,
        @NonNull AppTextView txtDetail,
        @NonNull AppTextView txtLabel,
        @NonNull AppTextView txtStatus) {
        this.rootView = rootView;
        this.ivHmoPartnerLogo = ivHmoPartnerLogo;
        this.llHmoCoverage = llHmoCoverage;
        this.tvHmoCoverageLabel = tvHmoCoverageLabel;
        this.txtDetail = txtDetail;
        this.txtLabel = txtLabel;
        this.txtStatus = txtStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, typed as such so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ViewholderConsultationPrescriptionBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes in the XML with no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderConsultationPrescriptionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching happens below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_consultation_prescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderConsultationPrescriptionBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break leaves it naming the failed
        // view; if the three coverage views and txtDetail are present but txtLabel is not, the
        // message names txtLabel and txtStatus is never checked.
        int id;
        missingId:
        {
            id = R.id.ivHmoPartnerLogo;
            SVGImageView ivHmoPartnerLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHmoPartnerLogo == null) {
                break missingId;
            }

            // Both the coverage container and its label are required ids, so a layout variant
            // without them makes bind throw instead of returning a partial binding.
            id = R.id.llHmoCoverage;
            LinearLayout llHmoCoverage = ViewBindings.findChildViewById(rootView, id);
            if (llHmoCoverage == null) {
                break missingId;
            }

            id = R.id.tvHmoCoverageLabel;
            AppTextView tvHmoCoverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHmoCoverageLabel == null) {
                break missingId;
            }

            id = R.id.txtDetail;
            AppTextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            AppTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; a different root type fails
            // here with a ClassCastException.
            return new ViewholderConsultationPrescriptionBinding((FrameLayout) rootView,
                ivHmoPartnerLogo, llHmoCoverage, tvHmoCoverageLabel, txtDetail, txtLabel, txtStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName converts the failed int id into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the screen_my_health_consultation_detail layout, whose root must be a SlidingLinearLayout,
 * to an object holding nineteen child views in public final fields: frame and relative layouts,
 * linear-layout containers, a RecyclerView and AppTextViews. Either inflate overload builds the
 * layout and passes its root to bind, and bind also accepts an existing view. bind looks up the
 * nineteen ids one by one in field order and builds the object only when every lookup succeeds.
 * The first missing id raises a NullPointerException with its resource name, so layout edits that
 * drop or retype any of these views break binding at runtime.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenMyHealthConsultationDetailBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a SlidingLinearLayout, so callers need no cast.
     */
    @NonNull
    private final SlidingLinearLayout rootView;

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final FrameLayout btnLabPerscript;

    @NonNull
    public final FrameLayout btnMedicalPrescript;

    @NonNull
    public final RelativeLayout btnViewLab;

    @NonNull
    public final RelativeLayout btnViewPrescription;

    /**
     * contCertificate is a RecyclerView, unlike the other cont containers, which are LinearLayouts
     * or a FrameLayout; this binding only finds it and sets nothing on it.
     */
    @NonNull
    public final RecyclerView contCertificate;

    @NonNull
    public final LinearLayout contLaboratory;

    @NonNull
    public final LinearLayout contMedicalCertificate;

    @NonNull
    public final LinearLayout contMedication;

    @NonNull
    public final LinearLayout contPatientDetails;

    /**
     * contProgressBar is bound as a FrameLayout; views nested in it are not reachable through this
     * binding.
     */
    @NonNull
    public final FrameLayout contProgressBar;

    @NonNull
    public final AppTextView txtAssessment;

    @NonNull
    public final AppTextView txtHeaderName;

    @NonNull
    public final AppTextView txtLabTest;

    @NonNull
    public final AppTextView txtMedications;

    @NonNull
    public final AppTextView txtPlan;

    @NonNull
    public final AppTextView txtTestLabel;

    @NonNull
    public final AppTextView viewLabPrescript;

    @NonNull
    public final AppTextView viewMedicalPrescript;

    /**
     * Takes the root plus nineteen views in the same order as the fields; only bind calls it,
     * after every lookup succeeded.
     */
    private ScreenMyHealthConsultationDetailBinding(@NonNull SlidingLinearLayout rootView,
            @NonNull FrameLayout backButton, @NonNull FrameLayout btnLabPerscript,
            @NonNull FrameLayout btnMedicalPrescript, @NonNull RelativeLayout btnViewLab,
            @NonNull RelativeLayout btnViewPrescription, @NonNull RecyclerView contCertificate,
            @NonNull LinearLayout contLaboratory, @NonNull LinearLayout contMedicalCertificate,
            @NonNull LinearLayout contMedication, @NonNull LinearLayout contPatientDetails,
            @NonNull FrameLayout contProgressBar, @NonNull AppTextView txtAssessment,
            @NonNull AppTextView txtHeaderName, @NonNull AppTextView txtLabTest,
            @NonNull AppTextView txtMedications, @NonNull AppTextView txtPlan,
            @NonNull AppTextView txtTestLabel, @NonNull AppTextView viewLabPrescript,
            @NonNull AppTextView viewMedicalPrescript) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnLabPerscript = btnLabPerscript;
        this.btnMedicalPrescript = btnMedicalPrescript;
        this.btnViewLab = btnViewLab;
        this.btnViewPrescription = btnViewPrescription;
        this.contCertificate = contCertificate;
        this.contLaboratory = contLaboratory;
        this.contMedicalCertificate = contMedicalCertificate;
        this.contMedication = contMedication;
        this.contPatientDetails = contPatientDetails;
        this.contProgressBar = contProgressBar;
        this.txtAssessment = txtAssessment;
        this.txtHeaderName = txtHeaderName;
        this.txtLabTest = txtLabTest;
        this.txtMedications = txtMedications;
        this.txtPlan = txtPlan;
        this.txtTestLabel = txtTestLabel;
        this.viewLabPrescript = viewLabPrescript;
        this.viewMedicalPrescript = viewMedicalPrescript;
    }

    @Override
    @NonNull
    public SlidingLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthConsultationDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is returned detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthConsultationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root, not the
        // parent, which the cast in bind depends on; a given parent only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.screen_my_health_consultation_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthConsultationDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Labeled block: each null result breaks to the throw after it, with id still naming the
        // failed lookup; success returns from inside, so the throw runs only on failure.
        missingId: {
            // Lookup order matches field order and decides which id is reported: when several
            // views are missing, only the first in this sequence is named.
            id = R.id.backButton;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnLabPerscript;
            FrameLayout btnLabPerscript = ViewBindings.findChildViewById(rootView, id);
            if (btnLabPerscript == null) {
                break missingId;
            }

            id = R.id.btnMedicalPrescript;
            FrameLayout btnMedicalPrescript = ViewBindings.findChildViewById(rootView, id);
            if (btnMedicalPrescript == null) {
                break missingId;
            }

            id = R.id.btnViewLab;
            RelativeLayout btnViewLab = ViewBindings.findChildViewById(rootView, id);
            if (btnViewLab == null) {
                break missingId;
            }

            id = R.id.btnViewPrescription;
            RelativeLayout btnViewPrescription = ViewBindings.findChildViewById(rootView, id);
            if (btnViewPrescription == null) {
                break missingId;
            }

            id = R.id.contCertificate;
            // The layout must declare a RecyclerView for this id; a view of another class fails
            // the typed assignment with ClassCastException rather than the missing-view error.
            RecyclerView contCertificate = ViewBindings.findChildViewById(rootView, id);
            if (contCertificate == null) {
                break missingId;
            }

            id = R.id.contLaboratory;
            LinearLayout contLaboratory = ViewBindings.findChildViewById(rootView, id);
            if (contLaboratory == null) {
                break missingId;
            }

            id = R.id.contMedicalCertificate;
            LinearLayout contMedicalCertificate = ViewBindings.findChildViewById(rootView, id);
            if (contMedicalCertificate == null) {
                break missingId;
            }

            id = R.id.contMedication;
            LinearLayout contMedication = ViewBindings.findChildViewById(rootView, id);
            if (contMedication == null) {
                break missingId;
            }

            id = R.id.contPatientDetails;
            LinearLayout contPatientDetails = ViewBindings.findChildViewById(rootView, id);
            if (contPatientDetails == null) {
                break missingId;
            }

            id = R.id.contProgressBar;
            FrameLayout contProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (contProgressBar == null) {
                break missingId;
            }

            id = R.id.txtAssessment;
            // The eight AppTextView lookups from here on follow the same pattern, and none of them
            // is optional.
            AppTextView txtAssessment = ViewBindings.findChildViewById(rootView, id);
            if (txtAssessment == null) {
                break missingId;
            }

            id = R.id.txtHeaderName;
            AppTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderName == null) {
                break missingId;
            }

            id = R.id.txtLabTest;
            AppTextView txtLabTest = ViewBindings.findChildViewById(rootView, id);
            if (txtLabTest == null) {
                break missingId;
            }

            id = R.id.txtMedications;
            AppTextView txtMedications = ViewBindings.findChildViewById(rootView, id);
            if (txtMedications == null) {
                break missingId;
            }

            id = R.id.txtPlan;
            AppTextView txtPlan = ViewBindings.findChildViewById(rootView, id);
            if (txtPlan == null) {
                break missingId;
            }

            id = R.id.txtTestLabel;
            AppTextView txtTestLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtTestLabel == null) {
                break missingId;
            }

            id = R.id.viewLabPrescript;
            AppTextView viewLabPrescript = ViewBindings.findChildViewById(rootView, id);
            if (viewLabPrescript == null) {
                break missingId;
            }

            id = R.id.viewMedicalPrescript;
            AppTextView viewMedicalPrescript = ViewBindings.findChildViewById(rootView, id);
            if (viewMedicalPrescript == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups returned views; the cast throws
            // ClassCastException if the layout root is not a SlidingLinearLayout.
            return new ScreenMyHealthConsultationDetailBinding((SlidingLinearLayout) rootView,
                    backButton, btnLabPerscript, btnMedicalPrescript, btnViewLab,
                    btnViewPrescription, contCertificate, contLaboratory, contMedicalCertificate,
                    contMedication, contPatientDetails, contProgressBar, txtAssessment,
                    txtHeaderName, txtLabTest, txtMedications, txtPlan, txtTestLabel,
                    viewLabPrescript, viewMedicalPrescript);
        }
        // Example: if btnViewLab is absent, the first three lookups pass, id holds
        // R.id.btnViewLab, and getResourceName turns it into the package-qualified name in the
        // message; an id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

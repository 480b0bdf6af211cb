/*
 * Binds the screen_my_health_vaccination_record_details layout, rooted in a SlidingLinearLayout,
 * to eleven typed child fields, four of them RecyclerViews. The inflate overloads build the tree
 * and call bind. bind looks up each child in a fixed order and constructs the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException carrying the first missing
 * id's resource name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMyHealthVaccinationRecordDetailsBinding implements ViewBinding {

    /**
     * Held as SlidingLinearLayout so getRoot exposes that type; bind's cast guarantees it.
     */
    private final SlidingLinearLayout rootView;

    /**
     * Here backButton is bound as a FrameLayout, so the layout must use a FrameLayout, or
     * subclass, under that id for the assignment in bind to succeed.
     */
    public final FrameLayout backButton;

    public final NestedScrollView contents;

    public final AppTextView headerName;

    public final CircleImageView imgVaccine;

    /**
     * Each public field is set once by the constructor to the descendant found under the
     * same-named id and is non-null afterwards.
     */
    public final RecyclerView patientListView;

    public final RecyclerView productListView;

    public final SpinView progress;

    public final RecyclerView strainListView;

    public final AppTextView txtSubLabel;

    public final AppTextView txtVaccine;

    public final RecyclerView vaccinationListView;

    /**
     * Private, so bind is the only caller and every argument has already been checked for null.
     */
    private ScreenMyHealthVaccinationRecordDetailsBinding(SlidingLinearLayout rootView,
      FrameLayout backButton, NestedScrollView contents, AppTextView headerName,
      CircleImageView imgVaccine, RecyclerView patientListView, RecyclerView productListView,
      SpinView progress, RecyclerView strainListView, AppTextView txtSubLabel,
      AppTextView txtVaccine, RecyclerView vaccinationListView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contents = contents;
        this.headerName = headerName;
        this.imgVaccine = imgVaccine;
        this.patientListView = patientListView;
        this.productListView = productListView;
        this.progress = progress;
        this.strainListView = strainListView;
        this.txtSubLabel = txtSubLabel;
        this.txtVaccine = txtVaccine;
        this.vaccinationListView = vaccinationListView;
    }

    @Override
    @NonNull
    public SlidingLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthVaccinationRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
        // A null parent yields a detached tree whose root layout parameters are not generated from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthVaccinationRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call so that the layout root comes back for bind;
        // the parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.screen_my_health_vaccination_record_details, parent, false);
        // A true attachToParent with a null parent calls addView on null, so attaching requires a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthVaccinationRecordDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept in "id" for the error message.
        int id;
        missingId: {
            // The checks follow this order, so with both strainListView and txtVaccine missing,
            // the message names strainListView.
            id = R.id.backButton;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.contents;
            NestedScrollView contents = ViewBindings.findChildViewById(rootView, id);
            if (contents == null) {
                break missingId;
            }

            id = R.id.headerName;
            AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
            if (headerName == null) {
                break missingId;
            }

            id = R.id.imgVaccine;
            CircleImageView imgVaccine = ViewBindings.findChildViewById(rootView, id);
            if (imgVaccine == null) {
                break missingId;
            }

            id = R.id.patientListView;
            RecyclerView patientListView = ViewBindings.findChildViewById(rootView, id);
            if (patientListView == null) {
                break missingId;
            }

            id = R.id.productListView;
            RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.progress;
            SpinView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.strainListView;
            RecyclerView strainListView = ViewBindings.findChildViewById(rootView, id);
            if (strainListView == null) {
                break missingId;
            }

            id = R.id.txtSubLabel;
            AppTextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtSubLabel == null) {
                break missingId;
            }

            id = R.id.txtVaccine;
            AppTextView txtVaccine = ViewBindings.findChildViewById(rootView, id);
            if (txtVaccine == null) {
                break missingId;
            }

            id = R.id.vaccinationListView;
            RecyclerView vaccinationListView = ViewBindings.findChildViewById(rootView, id);
            if (vaccinationListView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups have returned views.
            return new ScreenMyHealthVaccinationRecordDetailsBinding((SlidingLinearLayout) rootView,
              backButton, contents, headerName, imgVaccine, patientListView, productListView,
              progress, strainListView, txtSubLabel, txtVaccine, vaccinationListView);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, so the
        // message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

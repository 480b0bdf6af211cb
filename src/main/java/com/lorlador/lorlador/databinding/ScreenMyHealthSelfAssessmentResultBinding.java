/*
 * Binds the views of the screen_my_health_self_assessment_result layout to typed, final fields so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which finds thirteen required children by id and passes them, with the
 * root, to the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * A missing child stops binding with a NullPointerException, so a returned instance holds only
 * non-null references.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyHealthSelfAssessmentResultBinding implements ViewBinding {

    /**
     * Kept with its concrete RelativeLayout type so getRoot can return it without a cast; bind
     * supplies it by casting the view it was given.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field is set once by the constructor and holds the child found under the R.id
     * constant of the same name.
     */
    public final AutoFitLayout alErrorDetails;

    public final AppBarLayout appBar;

    public final View background;

    public final SVGImageView btnBack;

    public final AppTextView headerName;

    public final SVGImageView ivEmpty;

    public final SVGImageView ivError;

    public final ListView listRecords;

    public final LinearLayout llEmptyState;

    public final SpinView progressBar;

    public final LinearLayout toolbarTopContainer;

    public final AppTextView tvErrorDetails;

    public final AppTextView tvErrorTitle;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private ScreenMyHealthSelfAssessmentResultBinding(RelativeLayout rootView,
      AutoFitLayout alErrorDetails, AppBarLayout appBar, View background, SVGImageView btnBack,
      AppTextView headerName, SVGImageView ivEmpty, SVGImageView ivError, ListView listRecords,
      LinearLayout llEmptyState, SpinView progressBar, LinearLayout toolbarTopContainer,
      AppTextView tvErrorDetails, AppTextView tvErrorTitle) {
        this.rootView = rootView;
        this.alErrorDetails = alErrorDetails;
        this.appBar = appBar;
        this.background = background;
        this.btnBack = btnBack;
        this.headerName = headerName;
        this.ivEmpty = ivEmpty;
        this.ivError = ivError;
        this.listRecords = listRecords;
        this.llEmptyState = llEmptyState;
        this.progressBar = progressBar;
        this.toolbarTopContainer = toolbarTopContainer;
        this.tvErrorDetails = tvErrorDetails;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthSelfAssessmentResultBinding inflate(
      @NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are not resolved against any
        // container, and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthSelfAssessmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is always false here and is done by hand below, so the returned View is the
        // layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.screen_my_health_self_assessment_result, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthSelfAssessmentResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept in "id" for the error message.
        int id;
        missingId: {
            // Lookups run in the order written, so when several children are missing the message
            // names the earliest one. For example, with both ivEmpty and listRecords absent it
            // reports ivEmpty.
            id = R.id.alErrorDetails;
            AutoFitLayout alErrorDetails = ViewBindings.findChildViewById(rootView, id);
            if (alErrorDetails == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btnBack;
            SVGImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.headerName;
            AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
            if (headerName == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            SVGImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ivError;
            SVGImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.listRecords;
            ListView listRecords = ViewBindings.findChildViewById(rootView, id);
            if (listRecords == null) {
                break missingId;
            }

            id = R.id.llEmptyState;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            id = R.id.progressBar;
            SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbarTopContainer;
            LinearLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTopContainer == null) {
                break missingId;
            }

            id = R.id.tvErrorDetails;
            AppTextView tvErrorDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDetails == null) {
                break missingId;
            }

            id = R.id.tvErrorTitle;
            AppTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups have succeeded.
            return new ScreenMyHealthSelfAssessmentResultBinding((RelativeLayout) rootView,
              alErrorDetails, appBar, background, btnBack, headerName, ivEmpty, ivError,
              listRecords, llEmptyState, progressBar, toolbarTopContainer, tvErrorDetails,
              tvErrorTitle);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message ends in something like id/tvErrorTitle rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

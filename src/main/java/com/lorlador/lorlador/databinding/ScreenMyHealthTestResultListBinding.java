/*
 * Binds the screen_my_health_test_result_list layout, whose root is a SlidingCoordinatorLayout, to
 * fourteen typed, final child fields. Inflation and binding are split the same way as in the other
 * bindings: inflate creates the tree without attaching it, optionally adds it to a parent, and
 * then calls bind. bind resolves every child id before constructing anything, so the object is
 * either complete or never created.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyHealthTestResultListBinding implements ViewBinding {

    /**
     * Typed as SlidingCoordinatorLayout so getRoot can expose that subtype; bind's cast is what
     * guarantees the type.
     */
    private final SlidingCoordinatorLayout rootView;

    /**
     * Each public field is assigned once in the constructor from the matching bind lookup and is
     * non-null for the life of the object.
     */
    public final AppBarLayout appBar;

    public final SVGImageView backButton;

    public final View background;

    public final LinearLayout connectionLostLayout;

    public final AppTextView headerName;

    public final SVGImageView ivEmpty;

    public final SVGImageView ivError;

    public final ListView listMedicalOrders;

    public final LinearLayout llEmptyState;

    public final SpinView progressBar;

    public final LinearLayout toolbarTopContainer;

    /**
     * Unlike the other lists and error views, this screen also binds a retry button and a
     * connectionLostLayout container; both are required, so the layout must define them.
     */
    public final AppButton tryAgain;

    public final AppTextView tvErrorDetails;

    public final AppTextView tvErrorTitle;

    /**
     * Private, so instances can come only from bind, after all fourteen lookups have passed.
     */
    private ScreenMyHealthTestResultListBinding(SlidingCoordinatorLayout rootView,
      AppBarLayout appBar, SVGImageView backButton, View background,
      LinearLayout connectionLostLayout, AppTextView headerName, SVGImageView ivEmpty,
      SVGImageView ivError, ListView listMedicalOrders, LinearLayout llEmptyState,
      SpinView progressBar, LinearLayout toolbarTopContainer, AppButton tryAgain,
      AppTextView tvErrorDetails, AppTextView tvErrorTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.background = background;
        this.connectionLostLayout = connectionLostLayout;
        this.headerName = headerName;
        this.ivEmpty = ivEmpty;
        this.ivError = ivError;
        this.listMedicalOrders = listMedicalOrders;
        this.llEmptyState = llEmptyState;
        this.progressBar = progressBar;
        this.toolbarTopContainer = toolbarTopContainer;
        this.tryAgain = tryAgain;
        this.tvErrorDetails = tvErrorDetails;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    @NonNull
    public SlidingCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthTestResultListBinding inflate(
      @NonNull LayoutInflater inflater) {
        // Passing null as the parent gives a detached tree whose root layout parameters are not
        // generated from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthTestResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false in the inflater call so that it returns the inflated
        // root instead of the parent; the real attach happens only after that, via addView.
        View root = inflater.inflate(R.layout.screen_my_health_test_result_list, parent, false);
        // With attachToParent true and a null parent, addView is called on null, so callers that
        // attach must pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthTestResultListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept in "id" for the error message.
        int id;
        missingId: {
            // The order of these checks decides which id is reported. If both tryAgain and
            // tvErrorTitle were absent, the loop stops at tryAgain, because it is checked first.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backButton;
            SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.connectionLostLayout;
            LinearLayout connectionLostLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectionLostLayout == null) {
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

            id = R.id.listMedicalOrders;
            ListView listMedicalOrders = ViewBindings.findChildViewById(rootView, id);
            if (listMedicalOrders == null) {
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

            id = R.id.tryAgain;
            AppButton tryAgain = ViewBindings.findChildViewById(rootView, id);
            if (tryAgain == null) {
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

            // Only reached when none of the fourteen checks broke out of the block.
            return new ScreenMyHealthTestResultListBinding((SlidingCoordinatorLayout) rootView,
              appBar, backButton, background, connectionLostLayout, headerName, ivEmpty, ivError,
              listMedicalOrders, llEmptyState, progressBar, toolbarTopContainer, tryAgain,
              tvErrorDetails, tvErrorTitle);
        }
        // Converts the stored integer id to its package:type/entry resource name so that the
        // exception text identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

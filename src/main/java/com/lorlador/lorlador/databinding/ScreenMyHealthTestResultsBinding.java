/*
 * Binds the screen_my_health_test_results layout, rooted in a RelativeLayout, to eleven typed
 * child fields. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by id and either constructs the binding with all of them or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMyHealthTestResultsBinding implements ViewBinding {

    /**
     * Stored with the RelativeLayout type so getRoot returns it without a cast.
     */
    private final RelativeLayout rootView;

    /**
     * Every public field is assigned once by the constructor and refers to the descendant bound
     * under the same-named R.id value.
     */
    public final AppBarLayout appBar;

    public final ArcLayout arcLayout;

    public final SVGImageView backButton;

    public final View background;

    /**
     * Two of the bound children, contResults and toolbarTopContainer, are RelativeLayouts, and
     * bind checks each one's type only through the assignment it makes.
     */
    public final RelativeLayout contResults;

    public final SVGImageView iconAnalyze;

    public final SVGImageView iconEmail;

    public final SVGImageView iconResult;

    public final CircleImageView profileIcon;

    public final AppTextView profileName;

    public final RelativeLayout toolbarTopContainer;

    /**
     * Private: bind is the only caller, and it passes references that have all been checked for
     * null.
     */
    private ScreenMyHealthTestResultsBinding(RelativeLayout rootView, AppBarLayout appBar,
      ArcLayout arcLayout, SVGImageView backButton, View background, RelativeLayout contResults,
      SVGImageView iconAnalyze, SVGImageView iconEmail, SVGImageView iconResult,
      CircleImageView profileIcon, AppTextView profileName, RelativeLayout toolbarTopContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.arcLayout = arcLayout;
        this.backButton = backButton;
        this.background = background;
        this.contResults = contResults;
        this.iconAnalyze = iconAnalyze;
        this.iconEmail = iconEmail;
        this.iconResult = iconResult;
        this.profileIcon = profileIcon;
        this.profileName = profileName;
        this.toolbarTopContainer = toolbarTopContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, and its layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthTestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root; the parent only
        // supplies layout parameters, and attaching happens below if requested.
        View root = inflater.inflate(R.layout.screen_my_health_test_results, parent, false);
        // attachToParent true requires a non-null parent, because addView is invoked on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthTestResultsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept in "id" for the error message.
        int id;
        missingId: {
            // Checks run top to bottom, so with profileIcon and profileName both missing, the
            // exception names profileIcon.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.arcLayout;
            ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
            if (arcLayout == null) {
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

            id = R.id.contResults;
            RelativeLayout contResults = ViewBindings.findChildViewById(rootView, id);
            if (contResults == null) {
                break missingId;
            }

            id = R.id.iconAnalyze;
            SVGImageView iconAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (iconAnalyze == null) {
                break missingId;
            }

            id = R.id.iconEmail;
            SVGImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
            if (iconEmail == null) {
                break missingId;
            }

            id = R.id.iconResult;
            SVGImageView iconResult = ViewBindings.findChildViewById(rootView, id);
            if (iconResult == null) {
                break missingId;
            }

            id = R.id.profileIcon;
            CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            id = R.id.profileName;
            AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.toolbarTopContainer;
            RelativeLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTopContainer == null) {
                break missingId;
            }

            // Executed only when all eleven lookups returned non-null views.
            return new ScreenMyHealthTestResultsBinding((RelativeLayout) rootView, appBar, arcLayout,
              backButton, background, contResults, iconAnalyze, iconEmail, iconResult, profileIcon,
              profileName, toolbarTopContainer);
        }
        // getResourceName yields the full package:type/entry name for the failing id, which goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

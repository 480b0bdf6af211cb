/*
 * Binds the screen_my_health_consultation_list layout, whose root must be a
 * SlidingCoordinatorLayout, to an object holding fourteen child views in public final fields,
 * including a ListView, an empty-state container, error text views and an AppButton. inflate
 * builds the layout and passes the root to bind. bind looks up the ids in field order and builds
 * the object only when all of them are present. The first missing id throws a NullPointerException
 * with its resource name, so the layout must keep all fourteen ids with compatible view types.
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

public final class ScreenMyHealthConsultationListBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot already typed as SlidingCoordinatorLayout.
     */
    @NonNull
    private final SlidingCoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SVGImageView backButton;

    @NonNull
    public final View background;

    @NonNull
    public final LinearLayout connectionLostLayout;

    @NonNull
    public final LinearLayout consultLabel;

    @NonNull
    public final AppTextView headerName;

    @NonNull
    public final SVGImageView ivEmpty;

    @NonNull
    public final SVGImageView ivError;

    @NonNull
    public final ListView listConsultations;

    @NonNull
    public final LinearLayout llEmptyState;

    @NonNull
    public final SpinView progressBar;

    @NonNull
    public final AppButton tryAgain;

    @NonNull
    public final AppTextView tvErrorDetails;

    @NonNull
    public final AppTextView tvErrorTitle;

    /**
     * Private, so instances come only from bind once all fourteen views were found; fields are set
     * once here.
     */
    private ScreenMyHealthConsultationListBinding(@NonNull SlidingCoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton,
            @NonNull View background, @NonNull LinearLayout connectionLostLayout,
            @NonNull LinearLayout consultLabel, @NonNull AppTextView headerName,
            @NonNull SVGImageView ivEmpty, @NonNull SVGImageView ivError,
            @NonNull ListView listConsultations, @NonNull LinearLayout llEmptyState,
            @NonNull SpinView progressBar, @NonNull AppButton tryAgain,
            @NonNull AppTextView tvErrorDetails, @NonNull AppTextView tvErrorTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.background = background;
        this.connectionLostLayout = connectionLostLayout;
        this.consultLabel = consultLabel;
        this.headerName = headerName;
        this.ivEmpty = ivEmpty;
        this.ivError = ivError;
        this.listConsultations = listConsultations;
        this.llEmptyState = llEmptyState;
        this.progressBar = progressBar;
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
    public static ScreenMyHealthConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthConsultationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than the parent, which
        // bind casts; a given parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.screen_my_health_consultation_list, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthConsultationListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Labeled block: a null lookup breaks out with id still holding the failed id, while
        // success returns inside, so the code after the block runs only on failure.
        missingId: {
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

            // Typed as plain View, so any view class declared with this id passes; only absence
            // fails.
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

            id = R.id.consultLabel;
            LinearLayout consultLabel = ViewBindings.findChildViewById(rootView, id);
            if (consultLabel == null) {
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

            id = R.id.listConsultations;
            // The layout must declare a ListView for this id; any other class fails the typed
            // assignment with ClassCastException, not the missing-view error.
            ListView listConsultations = ViewBindings.findChildViewById(rootView, id);
            if (listConsultations == null) {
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

            id = R.id.tryAgain;
            // tryAgain must be an AppButton or a subclass; a plain Button with this id fails the
            // typed assignment.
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

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if the layout root is another type.
            return new ScreenMyHealthConsultationListBinding((SlidingCoordinatorLayout) rootView,
                    appBar, backButton, background, connectionLostLayout, consultLabel, headerName,
                    ivEmpty, ivError, listConsultations, llEmptyState, progressBar, tryAgain,
                    tvErrorDetails, tvErrorTitle);
        }
        // Example: if ivEmpty and tryAgain are both absent, the search stops at ivEmpty, the
        // seventh lookup, and only its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the screen_my_health_completed_claims layout, whose root must be a RelativeLayout, to an
 * object holding eight child views in final fields, among them a ListView, an empty-state
 * container and a spinner. inflate builds the layout and hands its root to bind. bind checks each
 * id in the order of the fields and constructs the object only when every view is found. Any
 * absent view stops the search and throws a NullPointerException naming that view's resource id,
 * so the layout must keep all eight ids with compatible view types.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyHealthCompletedClaimsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View background;

    @NonNull
    public final SVGImageView btnBack;

    @NonNull
    public final AppTextView headerName;

    @NonNull
    public final ListView listRecords;

    @NonNull
    public final LinearLayout llEmptyState;

    @NonNull
    public final SpinView progressBar;

    @NonNull
    public final LinearLayout toolbarTopContainer;

    /**
     * Only bind calls this, after all eight lookups returned non-null views.
     */
    private ScreenMyHealthCompletedClaimsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull View background, @NonNull SVGImageView btnBack,
            @NonNull AppTextView headerName, @NonNull ListView listRecords,
            @NonNull LinearLayout llEmptyState, @NonNull SpinView progressBar,
            @NonNull LinearLayout toolbarTopContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.background = background;
        this.btnBack = btnBack;
        this.headerName = headerName;
        this.listRecords = listRecords;
        this.llEmptyState = llEmptyState;
        this.progressBar = progressBar;
        this.toolbarTopContainer = toolbarTopContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthCompletedClaimsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root comes back detached, without layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthCompletedClaimsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root even when a parent is given, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.screen_my_health_completed_claims, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthCompletedClaimsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Every failed check breaks out of this block; the only way past it is a missing view,
        // since the success path returns inside.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.background;
            // background is typed as plain View, so any view class with this id passes; only its
            // absence fails.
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

            id = R.id.listRecords;
            // The layout's view for this id must be a ListView; other classes fail the assignment
            // with ClassCastException, not the missing-view error.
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

            // The cast needs the layout root to be a RelativeLayout.
            return new ScreenMyHealthCompletedClaimsBinding((RelativeLayout) rootView, appBar,
                    background, btnBack, headerName, listRecords, llEmptyState, progressBar,
                    toolbarTopContainer);
        }
        // Example: if headerName and llEmptyState are both absent, only headerName is reported,
        // because its lookup comes first and ends the search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the screen_my_health_transition_view layout, a FrameLayout root with two required
 * children, to typed fields. inflate builds the tree and passes its root to bind, which checks
 * bgBase and then triangleTransitionView before constructing the binding, and throws with the
 * missing id's resource name if either is absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

public final class ScreenMyHealthTransitionViewBinding implements ViewBinding {

    /**
     * Typed as FrameLayout so getRoot can return it directly; bind's cast fixes that type.
     */
    private final FrameLayout rootView;

    public final View bgBase;

    public final TrianglifyView triangleTransitionView;

    /**
     * Private, so an instance exists only once bind has found both children.
     */
    private ScreenMyHealthTransitionViewBinding(FrameLayout rootView, View bgBase,
      TrianglifyView triangleTransitionView) {
        this.rootView = rootView;
        this.bgBase = bgBase;
        this.triangleTransitionView = triangleTransitionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthTransitionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthTransitionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, reaches bind;
        // addView below performs any attach, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.screen_my_health_transition_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthTransitionViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept in "id" for the error message.
        int id;
        missingId: {
            id = R.id.bgBase;
            View bgBase = ViewBindings.findChildViewById(rootView, id);
            if (bgBase == null) {
                break missingId;
            }

            id = R.id.triangleTransitionView;
            TrianglifyView triangleTransitionView = ViewBindings.findChildViewById(rootView, id);
            if (triangleTransitionView == null) {
                break missingId;
            }

            return new ScreenMyHealthTransitionViewBinding((FrameLayout) rootView, bgBase,
              triangleTransitionView);
        }
        // Turns the failing integer id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

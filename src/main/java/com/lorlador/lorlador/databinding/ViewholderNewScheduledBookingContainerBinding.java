/*
 * Binds the scheduled booking container layout, whose RelativeLayout root holds a FrameLayout
 * found by id. inflate creates the views from the layout resource and hands the root to bind. bind
 * throws a NullPointerException naming the id if the FrameLayout is absent. parentContainer is the
 * root itself, so it and getRoot() return the same view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

// viewholder_new_scheduled_booking_container.xml
public final class ViewholderNewScheduledBookingContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    // Parent container
    @NonNull
    public final RelativeLayout parentContainer;

    private ViewholderNewScheduledBookingContainerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout container,
            @NonNull RelativeLayout parentContainer) {
        this.rootView = rootView;
        this.container = container;
        this.parentContainer = parentContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewholderNewScheduledBookingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderNewScheduledBookingContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // Unattached inflation keeps the return value the new root; the parent, when given,
        // supplies LayoutParams only.
        View root = inflater.inflate(R.layout.viewholder_new_scheduled_booking_container, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderNewScheduledBookingContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Taken from the root rather than searched, since findChildViewById only looks at the
            // root's descendants; the cast throws ClassCastException for a root that is not a
            // RelativeLayout.
            RelativeLayout parentContainer = (RelativeLayout) rootView;

            return new ViewholderNewScheduledBookingContainerBinding((RelativeLayout) rootView,
                    container,
                    parentContainer);
        }
        // Reached only when container was not found, so id still holds R.id.container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

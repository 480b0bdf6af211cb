/*
 * Holds typed references to the views of the screen_promotion_referral layout: a RelativeLayout
 * root with a close button frame, a container, a done button, a message and a title. Either
 * inflate overload builds the view tree and hands it to bind, which looks up each child by id and
 * passes the results to the private constructor. bind can also be called on a tree inflated
 * elsewhere. The fields are final, so a binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

/**
 * A view binding class for the layout {@code R.layout.screen_promotion_referral}
 */
public final class ScreenPromotionReferralBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppTextView doneButton;

    @NonNull
    public final AppTextView message;

    @NonNull
    public final AppTextView title;

    /**
     * Reached only from bind, which has already checked every argument for null.
     */
    private ScreenPromotionReferralBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
            @NonNull AppTextView doneButton, @NonNull AppTextView message,
            @NonNull AppTextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.doneButton = doneButton;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenPromotionReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters, because inflation itself never attaches. When
     * attachToParent is true the parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static ScreenPromotionReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_promotion_referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenPromotionReferralBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so after a break id names the first absent view in
        // the order checked. If both container and title are absent, the error reports container.
        missingId: {
            id = R.id.closeButton;
            FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.doneButton;
            AppTextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.message;
            AppTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            AppTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ScreenPromotionReferralBinding((RelativeLayout) rootView, closeButton,
                    container, doneButton, message, title);
        }
        // getResourceName turns the numeric id back into its full resource name, in
        // package:type/entry form, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

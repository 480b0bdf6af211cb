/*
 * Binds the scheduled booking card layout to typed references for its 22 public view fields plus
 * the FrameLayout root. inflate builds the view tree from the layout resource and passes the root
 * to bind. bind looks up 21 children by id one after another and stops at the first one not found,
 * throwing a NullPointerException that names it. cardContainer is not looked up but taken from the
 * root itself, so the binding holds the same FrameLayout in rootView and cardContainer. All fields
 * are final and filled only by bind, so each is non-null for the binding's whole life.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderNewScheduledBookingCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bookingPrefContainer;

    /**
     * A LinearLayout rather than a Button widget, so callers work with it as a layout container.
     */
    @NonNull
    public final LinearLayout btnConfirm;

    @NonNull
    public final LinearLayout buttonsContainer;

    /**
     * The same object as rootView: bind assigns the root cast to FrameLayout instead of searching
     * for a child.
     */
    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final AutoFitLayout contEndTime;

    @NonNull
    public final AutoFitLayout contStartTime;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
     */
    @NonNull
    public final View edgeContainer;

    @NonNull
    public final ImageView iconAddOn;

    @NonNull
    public final SVGImageView iconBookingPreference;

    /**
     * iconDelete and iconReschedule are RelativeLayouts, not image views.
     */
    @NonNull
    public final RelativeLayout iconDelete;

    @NonNull
    public final RelativeLayout iconReschedule;

    @NonNull
    public final ImageView iconService;

    @NonNull
    public final SVGImageView imgFavorite;

    @NonNull
    public final CircleImageView imgProvider;

    @NonNull
    public final FrameLayout providerImageContainer;

    @NonNull
    public final LinearLayout providerInfo;

    @NonNull
    public final AppTextView txtBookingPreference;

    @NonNull
    public final AppTextView txtBookingProfile;

    @NonNull
    public final AppTextView txtEndTime;

    @NonNull
    public final AppTextView txtProviderName;

    @NonNull
    public final AppTextView txtServiceType;

    @NonNull
    public final AppTextView txtStartTime;

    /**
     * Takes all 22 views in field order; only bind calls it, after every lookup returned non-null.
     */
    private ViewholderNewScheduledBookingCardBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bookingPrefContainer, @NonNull LinearLayout btnConfirm,
            @NonNull LinearLayout buttonsContainer, @NonNull FrameLayout cardContainer,
            @NonNull AutoFitLayout contEndTime, @NonNull AutoFitLayout contStartTime,
            @NonNull View edgeContainer, @NonNull ImageView iconAddOn,
            @NonNull SVGImageView iconBookingPreference, @NonNull RelativeLayout iconDelete,
            @NonNull RelativeLayout iconReschedule, @NonNull ImageView iconService,
            @NonNull SVGImageView imgFavorite, @NonNull CircleImageView imgProvider,
            @NonNull FrameLayout providerImageContainer, @NonNull LinearLayout providerInfo,
            @NonNull AppTextView txtBookingPreference, @NonNull AppTextView txtBookingProfile,
            @NonNull AppTextView txtEndTime, @NonNull AppTextView txtProviderName,
            @NonNull AppTextView txtServiceType, @NonNull AppTextView txtStartTime) {
        this.rootView = rootView;
        this.bookingPrefContainer = bookingPrefContainer;
        this.btnConfirm = btnConfirm;
        this.buttonsContainer = buttonsContainer;
        this.cardContainer = cardContainer;
        this.contEndTime = contEndTime;
        this.contStartTime = contStartTime;
        this.edgeContainer = edgeContainer;
        this.iconAddOn = iconAddOn;
        this.iconBookingPreference = iconBookingPreference;
        this.iconDelete = iconDelete;
        this.iconReschedule = iconReschedule;
        this.iconService = iconService;
        this.imgFavorite = imgFavorite;
        this.imgProvider = imgProvider;
        this.providerImageContainer = providerImageContainer;
        this.providerInfo = providerInfo;
        this.txtBookingPreference = txtBookingPreference;
        this.txtBookingProfile = txtBookingProfile;
        this.txtEndTime = txtEndTime;
        this.txtProviderName = txtProviderName;
        this.txtServiceType = txtServiceType;
        this.txtStartTime = txtStartTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderNewScheduledBookingCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes give no LayoutParams and the card is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderNewScheduledBookingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the new FrameLayout root is returned; the parent, when
        // given, only provides LayoutParams.
        View root = inflater.inflate(R.layout.viewholder_new_scheduled_booking_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderNewScheduledBookingCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break from this labeled block leaves id
        // naming the missing view. The generic result is cast at each assignment, so a view with
        // the right id but the wrong class throws ClassCastException instead of breaking out.
        missingId: {
            id = R.id.bookingPrefContainer;
            LinearLayout bookingPrefContainer = ViewBindings.findChildViewById(rootView, id);
            if (bookingPrefContainer == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            // findChildViewById looks only at the root's descendants, so the root is assigned
            // directly. This cast runs after the first three lookups, so a root that is not a
            // FrameLayout fails here with ClassCastException.
            FrameLayout cardContainer = (FrameLayout) rootView;

            id = R.id.contEndTime;
            AutoFitLayout contEndTime = ViewBindings.findChildViewById(rootView, id);
            if (contEndTime == null) {
                break missingId;
            }

            id = R.id.contStartTime;
            AutoFitLayout contStartTime = ViewBindings.findChildViewById(rootView, id);
            if (contStartTime == null) {
                break missingId;
            }

            // Because edgeContainer is a plain View, this check fails only when the id is absent.
            id = R.id.edgeContainer;
            View edgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (edgeContainer == null) {
                break missingId;
            }

            id = R.id.iconAddOn;
            ImageView iconAddOn = ViewBindings.findChildViewById(rootView, id);
            if (iconAddOn == null) {
                break missingId;
            }

            id = R.id.iconBookingPreference;
            SVGImageView iconBookingPreference = ViewBindings.findChildViewById(rootView, id);
            if (iconBookingPreference == null) {
                break missingId;
            }

            id = R.id.iconDelete;
            RelativeLayout iconDelete = ViewBindings.findChildViewById(rootView, id);
            if (iconDelete == null) {
                break missingId;
            }

            id = R.id.iconReschedule;
            RelativeLayout iconReschedule = ViewBindings.findChildViewById(rootView, id);
            if (iconReschedule == null) {
                break missingId;
            }

            id = R.id.iconService;
            ImageView iconService = ViewBindings.findChildViewById(rootView, id);
            if (iconService == null) {
                break missingId;
            }

            id = R.id.imgFavorite;
            SVGImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavorite == null) {
                break missingId;
            }

            id = R.id.imgProvider;
            CircleImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
            if (imgProvider == null) {
                break missingId;
            }

            id = R.id.providerImageContainer;
            FrameLayout providerImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (providerImageContainer == null) {
                break missingId;
            }

            id = R.id.providerInfo;
            LinearLayout providerInfo = ViewBindings.findChildViewById(rootView, id);
            if (providerInfo == null) {
                break missingId;
            }

            id = R.id.txtBookingPreference;
            AppTextView txtBookingPreference = ViewBindings.findChildViewById(rootView, id);
            if (txtBookingPreference == null) {
                break missingId;
            }

            id = R.id.txtBookingProfile;
            AppTextView txtBookingProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtBookingProfile == null) {
                break missingId;
            }

            id = R.id.txtEndTime;
            AppTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
            if (txtEndTime == null) {
                break missingId;
            }

            id = R.id.txtProviderName;
            AppTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
            if (txtProviderName == null) {
                break missingId;
            }

            id = R.id.txtServiceType;
            AppTextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
            if (txtServiceType == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 21 searched views exist.
            id = R.id.txtStartTime;
            AppTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
            if (txtStartTime == null) {
                break missingId;
            }

            // The root is cast a second time here, leaving rootView and cardContainer as the same
            // object.
            return new ViewholderNewScheduledBookingCardBinding((FrameLayout) rootView,
                    bookingPrefContainer, btnConfirm, buttonsContainer, cardContainer, contEndTime,
                    contStartTime, edgeContainer, iconAddOn, iconBookingPreference, iconDelete,
                    iconReschedule, iconService, imgFavorite, imgProvider, providerImageContainer,
                    providerInfo, txtBookingPreference, txtBookingProfile, txtEndTime,
                    txtProviderName, txtServiceType, txtStartTime);
        }
        // Only reached through a break; getResourceName turns the stored id into
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the screen_service_no_therapist layout to typed references. inflate produces a root and
 * passes it to bind, which finds 15 required child views by resource ID and builds the binding
 * through a private constructor. A missing ID stops the lookup and throws a NullPointerException
 * carrying that ID's resource name. Otherwise the views are exposed as public final fields, and
 * the SlidingLinearLayout root through getRoot.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppPagerTabStrip;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * One instance wraps one inflated view tree; all fields are fixed at construction, so binding a
 * different tree means calling bind again.
 */
public final class ScreenServiceNoTherapistBinding implements ViewBinding {
    @NonNull
    private final SlidingLinearLayout rootView;

    @NonNull
    public final LinearLayout addOnIcon;

    @NonNull
    public final LinearLayout addonContainer;

    @NonNull
    public final AppTextView addonDetails;

    @NonNull
    public final AppointmentSelectViewHolder basketContainer;

    /**
     * bookingPreferencePager and bookingPreferencePagerDetail are looked up independently, and
     * bind sets no adapter on the pager.
     */
    @NonNull
    public final ViewPager bookingPreferencePager;

    @NonNull
    public final AppPagerTabStrip bookingPreferencePagerDetail;

    @NonNull
    public final LinearLayout bookingPreferenceSection;

    @NonNull
    public final AppTextView bookingProfileName;

    @NonNull
    public final AppTextView headerTitle;

    @NonNull
    public final SVGImageView homeButton;

    @NonNull
    public final AppTextView notes;

    @NonNull
    public final AppTextView plus;

    @NonNull
    public final AppTextView reBook;

    @NonNull
    public final AppTextView serviceDetails;

    @NonNull
    public final ImageView serviceIcon;

    /**
     * Private; only bind calls it, after confirming that each of the 15 views is present.
     */
    private ScreenServiceNoTherapistBinding(@NonNull SlidingLinearLayout rootView,
            @NonNull LinearLayout addOnIcon, @NonNull LinearLayout addonContainer,
            @NonNull AppTextView addonDetails,
            @NonNull AppointmentSelectViewHolder basketContainer,
            @NonNull ViewPager bookingPreferencePager,
            @NonNull AppPagerTabStrip bookingPreferencePagerDetail,
            @NonNull LinearLayout bookingPreferenceSection,
            @NonNull AppTextView bookingProfileName, @NonNull AppTextView headerTitle,
            @NonNull SVGImageView homeButton, @NonNull AppTextView notes, @NonNull AppTextView plus,
            @NonNull AppTextView reBook, @NonNull AppTextView serviceDetails,
            @NonNull ImageView serviceIcon) {
        this.rootView = rootView;
        this.addOnIcon = addOnIcon;
        this.addonContainer = addonContainer;
        this.addonDetails = addonDetails;
        this.basketContainer = basketContainer;
        this.bookingPreferencePager = bookingPreferencePager;
        this.bookingPreferencePagerDetail = bookingPreferencePagerDetail;
        this.bookingPreferenceSection = bookingPreferenceSection;
        this.bookingProfileName = bookingProfileName;
        this.headerTitle = headerTitle;
        this.homeButton = homeButton;
        this.notes = notes;
        this.plus = plus;
        this.reBook = reBook;
        this.serviceDetails = serviceDetails;
        this.serviceIcon = serviceIcon;
    }

    /**
     * Returns the root typed as SlidingLinearLayout, so callers avoid a cast from View.
     */
    @Override
    @NonNull
    public SlidingLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenServiceNoTherapistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenServiceNoTherapistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches below, so the returned view is always the
        // layout root; parent, if given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.screen_service_no_therapist, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a SlidingLinearLayout that holds all 15 IDs. The root's class is
     * checked by the cast only after the child lookups, so a missing child is reported before a
     * wrong root class.
     */
    @NonNull
    public static ScreenServiceNoTherapistBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its ID.
        int id;
        missingId: {
            // Setting id before each lookup lets the error path read which ID was being searched
            // when the block was left.
            id = R.id.addOnIcon;
            LinearLayout addOnIcon = ViewBindings.findChildViewById(rootView, id);
            if (addOnIcon == null) {
                break missingId;
            }

            id = R.id.addonContainer;
            LinearLayout addonContainer = ViewBindings.findChildViewById(rootView, id);
            if (addonContainer == null) {
                break missingId;
            }

            id = R.id.addonDetails;
            AppTextView addonDetails = ViewBindings.findChildViewById(rootView, id);
            if (addonDetails == null) {
                break missingId;
            }

            id = R.id.basketContainer;
            // The generic return is unchecked, so a view of another class under basketContainer
            // fails with ClassCastException on this assignment, not through the missing-ID break.
            AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
            if (basketContainer == null) {
                break missingId;
            }

            id = R.id.bookingPreferencePager;
            ViewPager bookingPreferencePager = ViewBindings.findChildViewById(rootView, id);
            if (bookingPreferencePager == null) {
                break missingId;
            }

            id = R.id.bookingPreferencePagerDetail;
            AppPagerTabStrip bookingPreferencePagerDetail = ViewBindings.findChildViewById(rootView, id);
            if (bookingPreferencePagerDetail == null) {
                break missingId;
            }

            id = R.id.bookingPreferenceSection;
            LinearLayout bookingPreferenceSection = ViewBindings.findChildViewById(rootView, id);
            if (bookingPreferenceSection == null) {
                break missingId;
            }

            id = R.id.bookingProfileName;
            AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
            if (bookingProfileName == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.homeButton;
            SVGImageView homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.notes;
            AppTextView notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            id = R.id.plus;
            AppTextView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.reBook;
            AppTextView reBook = ViewBindings.findChildViewById(rootView, id);
            if (reBook == null) {
                break missingId;
            }

            id = R.id.serviceDetails;
            AppTextView serviceDetails = ViewBindings.findChildViewById(rootView, id);
            if (serviceDetails == null) {
                break missingId;
            }

            // The last lookup; getting past this check means all 15 views exist and the binding
            // can be built.
            id = R.id.serviceIcon;
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is some other view class, even when
            // every child was found.
            return new ScreenServiceNoTherapistBinding((SlidingLinearLayout) rootView, addOnIcon,
                    addonContainer, addonDetails, basketContainer, bookingPreferencePager,
                    bookingPreferencePagerDetail, bookingPreferenceSection, bookingProfileName,
                    headerTitle, homeButton, notes, plus, reBook, serviceDetails, serviceIcon);
        }
        // Reached only through a break, with id naming the missing view. getResourceName yields a
        // package:type/entry string, for example one ending in id/notes when notes is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so the exception identifies the
        // layout entry rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

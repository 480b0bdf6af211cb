/*
 * Binds the screen_provider_profile layout, whose root is a ScrollView, to ten typed fields: a
 * LockViewPager, three LinearLayouts, a CircleImageView and five AppTextViews. inflate builds the
 * tree with the given inflater, optionally adds it to a parent, and passes it to bind. bind finds
 * each child by id and stops at the first one that is absent; otherwise it calls the private
 * constructor. Callers reach the views through the public final fields and the tree itself through
 * getRoot.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.LockViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout {@code R.layout.screen_provider_profile}
 */
public final class ScreenProviderProfileBinding implements ViewBinding {
    /**
     * Typed as ScrollView so getRoot needs no cast; bind performs the single cast when it builds
     * the binding.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * findChildViewById's result is cast to LockViewPager at the assignment in bind, so a view of
     * another class under this id throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LockViewPager complimentPager;

    @NonNull
    public final LinearLayout contInfo;

    @NonNull
    public final LinearLayout contNotes;

    @NonNull
    public final LinearLayout container;

    /**
     * Like every field here, it is non-null once bind returns, because bind throws before
     * construction if the lookup finds nothing.
     */
    @NonNull
    public final CircleImageView imgProvider;

    @NonNull
    public final AppTextView txtFavoritedBy;

    @NonNull
    public final AppTextView txtProviderName;

    @NonNull
    public final AppTextView txtProviderType;

    @NonNull
    public final AppTextView txtRating;

    @NonNull
    public final AppTextView txtTotalJobs;

    private ScreenProviderProfileBinding(@NonNull ScrollView rootView,
            @NonNull LockViewPager complimentPager, @NonNull LinearLayout contInfo,
            @NonNull LinearLayout contNotes, @NonNull LinearLayout container,
            @NonNull CircleImageView imgProvider, @NonNull AppTextView txtFavoritedBy,
            @NonNull AppTextView txtProviderName, @NonNull AppTextView txtProviderType,
            @NonNull AppTextView txtRating, @NonNull AppTextView txtTotalJobs) {
        this.rootView = rootView;
        this.complimentPager = complimentPager;
        this.contInfo = contInfo;
        this.contNotes = contNotes;
        this.container = container;
        this.imgProvider = imgProvider;
        this.txtFavoritedBy = txtFavoritedBy;
        this.txtProviderName = txtProviderName;
        this.txtProviderType = txtProviderType;
        this.txtRating = txtRating;
        this.txtTotalJobs = txtTotalJobs;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach. The root's own layout attributes then have no parent to
     * build layout parameters from, and the caller must place getRoot itself.
     */
    @NonNull
    public static ScreenProviderProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's root rather than the parent, and bind
        // needs that root; attaching is done separately below.
        View root = inflater.inflate(R.layout.screen_provider_profile, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenProviderProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ten lookups run in field order, and the first null breaks out with id still set to
        // that view's id. If imgProvider and txtRating are both absent, id holds imgProvider at
        // the break and the message names that one.
        missingId: {
            id = R.id.complimentPager;
            LockViewPager complimentPager = ViewBindings.findChildViewById(rootView, id);
            if (complimentPager == null) {
                break missingId;
            }

            id = R.id.contInfo;
            LinearLayout contInfo = ViewBindings.findChildViewById(rootView, id);
            if (contInfo == null) {
                break missingId;
            }

            id = R.id.contNotes;
            LinearLayout contNotes = ViewBindings.findChildViewById(rootView, id);
            if (contNotes == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.imgProvider;
            CircleImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
            if (imgProvider == null) {
                break missingId;
            }

            id = R.id.txtFavoritedBy;
            AppTextView txtFavoritedBy = ViewBindings.findChildViewById(rootView, id);
            if (txtFavoritedBy == null) {
                break missingId;
            }

            id = R.id.txtProviderName;
            AppTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
            if (txtProviderName == null) {
                break missingId;
            }

            id = R.id.txtProviderType;
            AppTextView txtProviderType = ViewBindings.findChildViewById(rootView, id);
            if (txtProviderType == null) {
                break missingId;
            }

            id = R.id.txtRating;
            AppTextView txtRating = ViewBindings.findChildViewById(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txtTotalJobs;
            AppTextView txtTotalJobs = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalJobs == null) {
                break missingId;
            }

            // The cast to ScrollView is where a mismatched root type is caught; every other
            // argument is non-null because of the checks above.
            return new ScreenProviderProfileBinding((ScrollView) rootView, complimentPager, contInfo,
                    contNotes, container, imgProvider, txtFavoritedBy, txtProviderName,
                    txtProviderType, txtRating, txtTotalJobs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, so code that
        // wants to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the profile card page layout to typed references: a FrameLayout root holding a CardView, a
 * CircleImageView and two AppTextViews. inflate creates the views from the layout resource and
 * passes the root to bind, which looks up each child by id in turn. bind builds the binding only
 * when all four are found. A missing view ends in a NullPointerException whose message carries the
 * resource name of the first id not found, pointing at the layout entry to restore.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

// viewholder_my_health_profiles_viewpager.xml
public final class ViewholderMyHealthProfilesViewpagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView container;

    // Circular profile icon
    @NonNull
    public final CircleImageView profileIcon;

    // Name of the profile
    @NonNull
    public final AppTextView profileName;

    @NonNull
    public final AppTextView profileType;

    /**
     * Private: instances come only from bind, after every lookup has returned non-null.
     */
    private ViewholderMyHealthProfilesViewpagerBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView container,
            @NonNull CircleImageView profileIcon,
            @NonNull AppTextView profileName,
            @NonNull AppTextView profileType) {
        this.rootView = rootView;
        this.container = container;
        this.profileIcon = profileIcon;
        this.profileName = profileName;
        this.profileType = profileType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewholderMyHealthProfilesViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMyHealthProfilesViewpagerBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // parent, if any, only supplies LayoutParams; attaching is done by hand so the value
        // returned here is the inflated root itself.
        View root = inflater.inflate(R.layout.viewholder_my_health_profiles_viewpager, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderMyHealthProfilesViewpagerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so the code after this labeled block can name the view
        // that was missing.
        missingId: {
            id = R.id.container;
            CardView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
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

            id = R.id.profileType;
            AppTextView profileType = ViewBindings.findChildViewById(rootView, id);
            if (profileType == null) {
                break missingId;
            }

            // The cast fails with ClassCastException for a root that is not a FrameLayout.
            return new ViewholderMyHealthProfilesViewpagerBinding((FrameLayout) rootView,
                    container,
                    profileIcon,
                    profileName,
                    profileType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the screen_my_health_base layout to an object whose final fields hold its root and eight
 * child views, each in a field of its specific widget type. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and returns
 * the object only when all of them are present. The first absent child ends the search and raises
 * a NullPointerException carrying that id's resource name, so the layout and this class must keep
 * matching ids and view types. bind also requires the root to be a SlidingCoordinatorLayout, which
 * it casts to.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppViewPager;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.LockViewPager;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyHealthBaseBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot, which returns it
     * already typed as SlidingCoordinatorLayout.
     */
    @NonNull
    private final SlidingCoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ArcLayout arcLayout;

    @NonNull
    public final View background;

    @NonNull
    public final SVGImageView iconArrow;

    @NonNull
    public final LockViewPager myHealthPager;

    @NonNull
    public final AppViewPager profilesViewPager;

    @NonNull
    public final SpinView progressBar;

    @NonNull
    public final LinearLayout swipeHome;

    /**
     * Private, so an instance is made only by bind after every lookup has returned a view; each
     * field is set once and never reassigned.
     */
    private ScreenMyHealthBaseBinding(@NonNull SlidingCoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ArcLayout arcLayout,
            @NonNull View background, @NonNull SVGImageView iconArrow,
            @NonNull LockViewPager myHealthPager, @NonNull AppViewPager profilesViewPager,
            @NonNull SpinView progressBar, @NonNull LinearLayout swipeHome) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.arcLayout = arcLayout;
        this.background = background;
        this.iconArrow = iconArrow;
        this.myHealthPager = myHealthPager;
        this.profilesViewPager = profilesViewPager;
        this.progressBar = progressBar;
        this.swipeHome = swipeHome;
    }

    @Override
    @NonNull
    public SlidingCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMyHealthBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMyHealthBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; a given parent only supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.screen_my_health_base, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMyHealthBaseBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Labeled block: a failed lookup breaks out to the error path after it with id still set,
        // while full success returns from inside, so the throw below runs only on failure.
        missingId: {
            id = R.id.appBar;
            // Null means no view with this id exists under rootView; a view of an incompatible
            // class fails the typed assignment with ClassCastException instead.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.arcLayout;
            ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
            if (arcLayout == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iconArrow;
            SVGImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.myHealthPager;
            LockViewPager myHealthPager = ViewBindings.findChildViewById(rootView, id);
            if (myHealthPager == null) {
                break missingId;
            }

            id = R.id.profilesViewPager;
            AppViewPager profilesViewPager = ViewBindings.findChildViewById(rootView, id);
            if (profilesViewPager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.swipeHome;
            LinearLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeHome == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a SlidingCoordinatorLayout.
            return new ScreenMyHealthBaseBinding((SlidingCoordinatorLayout) rootView, appBar,
                    arcLayout, background, iconArrow, myHealthPager, profilesViewPager,
                    progressBar, swipeHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only swipeHome is absent, the first seven lookups pass, id holds
        // R.id.swipeHome, and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

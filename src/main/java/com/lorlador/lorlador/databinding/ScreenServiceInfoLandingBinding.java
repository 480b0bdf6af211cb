/*
 * Binds the screen_service_info_landing layout to typed references. It either inflates the layout
 * or accepts a root that was inflated elsewhere, looks up each of its 37 required child views by
 * resource ID, and passes them to a private constructor that stores them in public final fields.
 * Callers go through inflate or bind rather than the constructor, then reach views through the
 * fields and the root through getRoot. inflate always ends in bind, so both paths share the same
 * lookup and the same failure: a NullPointerException naming the first ID that has no matching
 * view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppScrollView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

/**
 * Holds one reference per required view of one inflated tree. Every field is assigned once in the
 * constructor and never changes, so a binding stays tied to the tree it was built from, and a new
 * tree needs a fresh inflate or bind.
 */
public final class ScreenServiceInfoLandingBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, whose return type matches the cast made in bind.
     */
    @NonNull
    private final SlidingFrameLayout rootView;

    @NonNull
    public final SVGImageView backButton;

    /**
     * Declared as plain View, so a view of any class under this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View background;

    @NonNull
    public final SVGImageView btnAdd;

    @NonNull
    public final SVGImageView btnAddProfile;

    @NonNull
    public final AppButton btnCTA;

    @NonNull
    public final LinearLayout btnCart;

    @NonNull
    public final SVGImageView btnChatLeft;

    @NonNull
    public final SVGImageView btnChatRight;

    @NonNull
    public final SVGImageView btnClose;

    @NonNull
    public final AppButton btnConfirm;

    @NonNull
    public final LinearLayout cart;

    @NonNull
    public final LinearLayout cartProfiles;

    @NonNull
    public final Space cartSpacer;

    @NonNull
    public final FrameLayout contCart;

    @NonNull
    public final FrameLayout contCartReview;

    @NonNull
    public final FrameLayout contChatLeft;

    @NonNull
    public final FrameLayout contChatRight;

    @NonNull
    public final LinearLayout contHeader;

    @NonNull
    public final FrameLayout contProfiles;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FeaturedContentView contentDetails;

    @NonNull
    public final Space contentSpacer;

    @NonNull
    public final ImageView iconDuration;

    @NonNull
    public final ImageView iconLabel;

    @NonNull
    public final ImageView iconService;

    @NonNull
    public final FrameLayout indDragBtm;

    @NonNull
    public final FrameLayout indDragTop;

    @NonNull
    public final RecyclerView listCartReview;

    @NonNull
    public final RecyclerView listProfiles;

    /**
     * A CoordinatorLayout found by ID below the root; it is distinct from rootView, which is the
     * SlidingFrameLayout that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout rootCont;

    @NonNull
    public final AppScrollView scrollContent;

    @NonNull
    public final AppTextView txtCart;

    @NonNull
    public final AppTextView txtDuration;

    @NonNull
    public final AppTextView txtLabel;

    @NonNull
    public final AppTextView txtPrice;

    @NonNull
    public final AppTextView txtTitle;

    @NonNull
    public final AppTextView txtTotal;

    private ScreenServiceInfoLandingBinding(@NonNull SlidingFrameLayout rootView,
            @NonNull SVGImageView backButton, @NonNull View background, @NonNull SVGImageView btnAdd,
            @NonNull SVGImageView btnAddProfile, @NonNull AppButton btnCTA,
            @NonNull LinearLayout btnCart, @NonNull SVGImageView btnChatLeft,
            @NonNull SVGImageView btnChatRight, @NonNull SVGImageView btnClose,
            @NonNull AppButton btnConfirm, @NonNull LinearLayout cart,
            @NonNull LinearLayout cartProfiles, @NonNull Space cartSpacer,
            @NonNull FrameLayout contCart, @NonNull FrameLayout contCartReview,
            @NonNull FrameLayout contChatLeft, @NonNull FrameLayout contChatRight,
            @NonNull LinearLayout contHeader, @NonNull FrameLayout contProfiles,
            @NonNull FrameLayout contentContainer, @NonNull FeaturedContentView contentDetails,
            @NonNull Space contentSpacer, @NonNull ImageView iconDuration,
            @NonNull ImageView iconLabel, @NonNull ImageView iconService,
            @NonNull FrameLayout indDragBtm, @NonNull FrameLayout indDragTop,
            @NonNull RecyclerView listCartReview, @NonNull RecyclerView listProfiles,
            @NonNull CoordinatorLayout rootCont, @NonNull AppScrollView scrollContent,
            @NonNull AppTextView txtCart, @NonNull AppTextView txtDuration,
            @NonNull AppTextView txtLabel, @NonNull AppTextView txtPrice,
            @NonNull AppTextView txtTitle, @NonNull AppTextView txtTotal) {
        // Each argument is the exact view bind found, so each field is the same object as the view
        // in the tree, not a copy.
        this.rootView = rootView;
        this.backButton = backButton;
        this.background = background;
        this.btnAdd = btnAdd;
        this.btnAddProfile = btnAddProfile;
        this.btnCTA = btnCTA;
        this.btnCart = btnCart;
        this.btnChatLeft = btnChatLeft;
        this.btnChatRight = btnChatRight;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.cart = cart;
        this.cartProfiles = cartProfiles;
        this.cartSpacer = cartSpacer;
        this.contCart = contCart;
        this.contCartReview = contCartReview;
        this.contChatLeft = contChatLeft;
        this.contChatRight = contChatRight;
        this.contHeader = contHeader;
        this.contProfiles = contProfiles;
        this.contentContainer = contentContainer;
        this.contentDetails = contentDetails;
        this.contentSpacer = contentSpacer;
        this.iconDuration = iconDuration;
        this.iconLabel = iconLabel;
        this.iconService = iconService;
        this.indDragBtm = indDragBtm;
        this.indDragTop = indDragTop;
        this.listCartReview = listCartReview;
        this.listProfiles = listProfiles;
        this.rootCont = rootCont;
        this.scrollContent = scrollContent;
        this.txtCart = txtCart;
        this.txtDuration = txtDuration;
        this.txtLabel = txtLabel;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
        this.txtTotal = txtTotal;
    }

    /**
     * Narrows ViewBinding's View return type to SlidingFrameLayout, so callers can use that
     * class's methods without a cast.
     */
    @Override
    @NonNull
    public SlidingFrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build the root's layout
     * parameters, and the caller must attach the root itself.
     */
    @NonNull
    public static ScreenServiceInfoLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ScreenServiceInfoLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The inflater therefore returns the layout's
        // own root rather than the parent, and that root is what bind needs. A non-null parent
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.screen_service_info_landing, parent, false);
        // Attaching after inflation keeps a single inflate call for both cases; the root is added
        // as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup and its failure handling are shared with callers that obtained the root some
        // other way.
        return bind(root);
    }

    /**
     * Accepts any View but needs a SlidingFrameLayout that contains all 37 IDs. Lookups run in
     * field order and stop at the first miss, so IDs after a failed one are never checked.
     */
    @NonNull
    public static ScreenServiceInfoLandingBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its ID.
        int id;
        // The labeled block gives every miss a single exit. Each break skips the constructor call
        // and falls through to the error code after the block, with id still holding the ID that
        // failed.
        missingId: {
            // id is set before each lookup, not after, so a break leaves it pointing at the view
            // that was not found.
            id = R.id.backButton;
            // findChildViewById is generic, so the cast to SVGImageView happens at this
            // assignment. A view of another class under this ID throws ClassCastException here
            // instead of taking the missing-ID path.
            SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btnAdd;
            SVGImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnAddProfile;
            SVGImageView btnAddProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddProfile == null) {
                break missingId;
            }

            id = R.id.btnCTA;
            AppButton btnCTA = ViewBindings.findChildViewById(rootView, id);
            if (btnCTA == null) {
                break missingId;
            }

            id = R.id.btnCart;
            LinearLayout btnCart = ViewBindings.findChildViewById(rootView, id);
            if (btnCart == null) {
                break missingId;
            }

            id = R.id.btnChatLeft;
            SVGImageView btnChatLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnChatLeft == null) {
                break missingId;
            }

            id = R.id.btnChatRight;
            SVGImageView btnChatRight = ViewBindings.findChildViewById(rootView, id);
            if (btnChatRight == null) {
                break missingId;
            }

            id = R.id.btnClose;
            SVGImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            AppButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cart;
            LinearLayout cart = ViewBindings.findChildViewById(rootView, id);
            if (cart == null) {
                break missingId;
            }

            id = R.id.cartProfiles;
            LinearLayout cartProfiles = ViewBindings.findChildViewById(rootView, id);
            if (cartProfiles == null) {
                break missingId;
            }

            id = R.id.cartSpacer;
            // Space views are required too; taking one out of the layout makes bind fail just as a
            // missing button would.
            Space cartSpacer = ViewBindings.findChildViewById(rootView, id);
            if (cartSpacer == null) {
                break missingId;
            }

            id = R.id.contCart;
            FrameLayout contCart = ViewBindings.findChildViewById(rootView, id);
            if (contCart == null) {
                break missingId;
            }

            id = R.id.contCartReview;
            FrameLayout contCartReview = ViewBindings.findChildViewById(rootView, id);
            if (contCartReview == null) {
                break missingId;
            }

            id = R.id.contChatLeft;
            FrameLayout contChatLeft = ViewBindings.findChildViewById(rootView, id);
            if (contChatLeft == null) {
                break missingId;
            }

            id = R.id.contChatRight;
            FrameLayout contChatRight = ViewBindings.findChildViewById(rootView, id);
            if (contChatRight == null) {
                break missingId;
            }

            id = R.id.contHeader;
            LinearLayout contHeader = ViewBindings.findChildViewById(rootView, id);
            if (contHeader == null) {
                break missingId;
            }

            id = R.id.contProfiles;
            FrameLayout contProfiles = ViewBindings.findChildViewById(rootView, id);
            if (contProfiles == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.contentDetails;
            FeaturedContentView contentDetails = ViewBindings.findChildViewById(rootView, id);
            if (contentDetails == null) {
                break missingId;
            }

            id = R.id.contentSpacer;
            Space contentSpacer = ViewBindings.findChildViewById(rootView, id);
            if (contentSpacer == null) {
                break missingId;
            }

            id = R.id.iconDuration;
            ImageView iconDuration = ViewBindings.findChildViewById(rootView, id);
            if (iconDuration == null) {
                break missingId;
            }

            id = R.id.iconLabel;
            ImageView iconLabel = ViewBindings.findChildViewById(rootView, id);
            if (iconLabel == null) {
                break missingId;
            }

            id = R.id.iconService;
            ImageView iconService = ViewBindings.findChildViewById(rootView, id);
            if (iconService == null) {
                break missingId;
            }

            id = R.id.indDragBtm;
            FrameLayout indDragBtm = ViewBindings.findChildViewById(rootView, id);
            if (indDragBtm == null) {
                break missingId;
            }

            id = R.id.indDragTop;
            FrameLayout indDragTop = ViewBindings.findChildViewById(rootView, id);
            if (indDragTop == null) {
                break missingId;
            }

            id = R.id.listCartReview;
            // Both RecyclerViews are only located here; bind sets no adapter or layout manager, so
            // the caller must configure them before they show items.
            RecyclerView listCartReview = ViewBindings.findChildViewById(rootView, id);
            if (listCartReview == null) {
                break missingId;
            }

            id = R.id.listProfiles;
            RecyclerView listProfiles = ViewBindings.findChildViewById(rootView, id);
            if (listProfiles == null) {
                break missingId;
            }

            id = R.id.rootCont;
            CoordinatorLayout rootCont = ViewBindings.findChildViewById(rootView, id);
            if (rootCont == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            AppScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.txtCart;
            AppTextView txtCart = ViewBindings.findChildViewById(rootView, id);
            if (txtCart == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            AppTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The last of the 37 lookups; reaching the statement after this check means every
            // required view was found.
            id = R.id.txtTotal;
            AppTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A root of the wrong class that
            // contains every ID fails here with ClassCastException, while a missing child is
            // reported first.
            return new ScreenServiceInfoLandingBinding((SlidingFrameLayout) rootView, backButton,
                    background, btnAdd, btnAddProfile, btnCTA, btnCart, btnChatLeft, btnChatRight,
                    btnClose, btnConfirm, cart, cartProfiles, cartSpacer, contCart, contCartReview,
                    contChatLeft, contChatRight, contHeader, contProfiles, contentContainer,
                    contentDetails, contentSpacer, iconDuration, iconLabel, iconService, indDragBtm,
                    indDragTop, listCartReview, listProfiles, rootCont, scrollContent, txtCart,
                    txtDuration, txtLabel, txtPrice, txtTitle, txtTotal);
        }
        // Reached only through a break. getResourceName turns the int ID into a package:type/entry
        // string, so a missing btnCart gives a name ending in id/btnCart, which is easier to trace
        // than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resolved name, so the exception points
        // at the layout entry involved.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

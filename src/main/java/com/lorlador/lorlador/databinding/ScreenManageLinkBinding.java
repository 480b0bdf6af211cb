/*
 * Wraps the inflated screen_manage_link layout so callers reach its twelve child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads end in bind. bind
 * checks every required id in a fixed order and calls the private constructor only after all
 * twelve are found, so every instance has all fields set. The root must be a
 * SlidingRelativeLayout, because bind casts it just before construction. The first id found
 * missing stops the lookups and becomes a NullPointerException naming that resource.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingRelativeLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the view references never change after construction.
 */
public final class ScreenManageLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * SlidingRelativeLayout.
   */
  @NonNull
  private final SlidingRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final SVGImageView iconBookNowLock;

  @NonNull
  public final AppTextView lblLinked;

  @NonNull
  public final AppTextView lblPending;

  /**
   * listBlocked, listLinked and listPending are three separate required ListViews, and bind fails
   * if any one of them is absent.
   */
  @NonNull
  public final ListView listBlocked;

  @NonNull
  public final ListView listLinked;

  @NonNull
  public final ListView listPending;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  private ScreenManageLinkBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView headerName, @NonNull SVGImageView iconBookNowLock,
      @NonNull AppTextView lblLinked, @NonNull AppTextView lblPending,
      @NonNull ListView listBlocked, @NonNull ListView listLinked, @NonNull ListView listPending,
      @NonNull LinearLayout llEmptyState, @NonNull LinearLayout toolbarTopContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.background = background;
    this.headerName = headerName;
    this.iconBookNowLock = iconBookNowLock;
    this.lblLinked = lblLinked;
    this.lblPending = lblPending;
    this.listBlocked = listBlocked;
    this.listLinked = listLinked;
    this.listPending = listPending;
    this.llEmptyState = llEmptyState;
    this.toolbarTopContainer = toolbarTopContainer;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenManageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes for a parent are not applied. Use the three-argument overload when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenManageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.screen_manage_link, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScreenManageLinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // The return type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.iconBookNowLock;
      SVGImageView iconBookNowLock = ViewBindings.findChildViewById(rootView, id);
      if (iconBookNowLock == null) {
        break missingId;
      }

      id = R.id.lblLinked;
      AppTextView lblLinked = ViewBindings.findChildViewById(rootView, id);
      if (lblLinked == null) {
        break missingId;
      }

      id = R.id.lblPending;
      AppTextView lblPending = ViewBindings.findChildViewById(rootView, id);
      if (lblPending == null) {
        break missingId;
      }

      id = R.id.listBlocked;
      ListView listBlocked = ViewBindings.findChildViewById(rootView, id);
      if (listBlocked == null) {
        break missingId;
      }

      id = R.id.listLinked;
      ListView listLinked = ViewBindings.findChildViewById(rootView, id);
      if (listLinked == null) {
        break missingId;
      }

      id = R.id.listPending;
      ListView listPending = ViewBindings.findChildViewById(rootView, id);
      if (listPending == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.toolbarTopContainer;
      LinearLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires rootView itself to be a
      // SlidingRelativeLayout, and otherwise throws ClassCastException.
      return new ScreenManageLinkBinding((SlidingRelativeLayout) rootView, appBar, backButton,
          background, headerName, iconBookNowLock, lblLinked, lblPending, listBlocked, listLinked,
          listPending, llEmptyState, toolbarTopContainer);
    }
    // getResourceName returns "package:type/entry", so an absent list reads "Missing required view
    // with ID: com.lorlador.lorlador:id/listBlocked".
    String missingId = rootView.getResources().getResourceName(id);
    // Ids are checked in field order, so if both lblLinked and listPending are absent, the message
    // names only lblLinked. Nothing is constructed before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

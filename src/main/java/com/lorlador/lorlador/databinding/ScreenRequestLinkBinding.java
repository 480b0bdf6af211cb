/*
 * Gives typed access to the request-link screen layout through thirteen final fields. inflate
 * builds the view tree, and bind resolves the fields in a fixed order before calling the private
 * constructor. Twelve fields are children found below the root. The screen field is the root
 * itself, cast to SlidingRelativeLayout, so screen and getRoot() return the same object. The first
 * child id that cannot be found ends bind with a NullPointerException carrying that id's resource
 * name.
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
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingRelativeLayout;

public final class ScreenRequestLinkBinding implements ViewBinding {
  /**
   * This is the same object as screen; bind casts the one root and passes it for both.
   */
  @NonNull
  private final SlidingRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Typed only as View, so the lookup accepts any widget class with this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AutoFitLayout btnRemove;

  @NonNull
  public final AutoFitLayout btnRequestLink;

  @NonNull
  public final AppEditText etMemberID;

  @NonNull
  public final AppTextView header;

  @NonNull
  public final AppTextView headerName;

  @NonNull
  public final AutoFitLayout lblDefault;

  @NonNull
  public final AutoFitLayout lblPendingBottom;

  @NonNull
  public final AutoFitLayout lblPendingTop;

  /**
   * Not found by an id lookup: bind assigns the root view here.
   */
  @NonNull
  public final SlidingRelativeLayout screen;

  @NonNull
  public final LinearLayout toolbarTopContainer;

  private ScreenRequestLinkBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AutoFitLayout btnRemove, @NonNull AutoFitLayout btnRequestLink,
      @NonNull AppEditText etMemberID, @NonNull AppTextView header, @NonNull AppTextView headerName,
      @NonNull AutoFitLayout lblDefault, @NonNull AutoFitLayout lblPendingBottom,
      @NonNull AutoFitLayout lblPendingTop, @NonNull SlidingRelativeLayout screen,
      @NonNull LinearLayout toolbarTopContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.background = background;
    this.btnRemove = btnRemove;
    this.btnRequestLink = btnRequestLink;
    this.etMemberID = etMemberID;
    this.header = header;
    this.headerName = headerName;
    this.lblDefault = lblDefault;
    this.lblPendingBottom = lblPendingBottom;
    this.lblPendingTop = lblPendingTop;
    this.screen = screen;
    this.toolbarTopContainer = toolbarTopContainer;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRequestLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRequestLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind gets the screen root even
    // when a parent is given. addView then attaches it when asked, and this needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.screen_request_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRequestLinkBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and reports it.
    int id;
    // Each lookup first records its id, so a break carries the id that failed. If appBar through
    // btnRequestLink are found but etMemberID is not, the message names etMemberID and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.appBar;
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
      // A plain View lookup, so only presence is checked here, not widget type.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AutoFitLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnRequestLink;
      AutoFitLayout btnRequestLink = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestLink == null) {
        break missingId;
      }

      id = R.id.etMemberID;
      AppEditText etMemberID = ViewBindings.findChildViewById(rootView, id);
      if (etMemberID == null) {
        break missingId;
      }

      id = R.id.header;
      AppTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.lblDefault;
      AutoFitLayout lblDefault = ViewBindings.findChildViewById(rootView, id);
      if (lblDefault == null) {
        break missingId;
      }

      id = R.id.lblPendingBottom;
      AutoFitLayout lblPendingBottom = ViewBindings.findChildViewById(rootView, id);
      if (lblPendingBottom == null) {
        break missingId;
      }

      id = R.id.lblPendingTop;
      AutoFitLayout lblPendingTop = ViewBindings.findChildViewById(rootView, id);
      if (lblPendingTop == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the subtrees under the root's children, so
      // the root's own id could never match; the root is cast directly instead. This cast runs
      // before the toolbarTopContainer lookup, so a root of the wrong type throws
      // ClassCastException even if that view is also missing.
      SlidingRelativeLayout screen = (SlidingRelativeLayout) rootView;

      id = R.id.toolbarTopContainer;
      LinearLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same instance already
      // held in screen.
      return new ScreenRequestLinkBinding((SlidingRelativeLayout) rootView, appBar, backButton,
          background, btnRemove, btnRequestLink, etMemberID, header, headerName, lblDefault,
          lblPendingBottom, lblPendingTop, screen, toolbarTopContainer);
    }
    // Reached only through a break, when id holds the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

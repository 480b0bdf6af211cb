/*
 * Holds typed references to the views of the corporate card linking screen layout, rooted at a
 * SlidingCoordinatorLayout. Both inflate overloads build the view tree from the layout resource
 * and hand it to bind. bind finds each required view by id, wraps the two nested containers in
 * their own bindings and then calls the private constructor. A missing view makes bind throw
 * rather than return a partial binding, so every field of an instance is non-null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;

public final class ScreenCorporateCardLinkingBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AutoFitLayout btnBottomAction;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final AppTextView lblPrivacy;

  @NonNull
  public final AppTextView txtBottomAction;

  /**
   * Wraps the add-card container, so its inner views are reached through this nested binding
   * rather than as fields of this class.
   */
  @NonNull
  public final ViewholderCorporateAddCardBinding viewholderAddContainer;

  @NonNull
  public final ViewholderCorporateViewCardBinding viewholderViewContainer;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ScreenCorporateCardLinkingBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AutoFitLayout btnBottomAction,
      @NonNull AppTextView headerTitle, @NonNull AppTextView lblPrivacy,
      @NonNull AppTextView txtBottomAction,
      @NonNull ViewholderCorporateAddCardBinding viewholderAddContainer,
      @NonNull ViewholderCorporateViewCardBinding viewholderViewContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnBottomAction = btnBottomAction;
    this.headerTitle = headerTitle;
    this.lblPrivacy = lblPrivacy;
    this.txtBottomAction = txtBottomAction;
    this.viewholderAddContainer = viewholderAddContainer;
    this.viewholderViewContainer = viewholderViewContainer;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCorporateCardLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCorporateCardLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching is done below because inflating
    // with attach set would return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.screen_corporate_card_linking, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCorporateCardLinkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the code after the block reports the view that
      // was actually missing.
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnBottomAction;
      AutoFitLayout btnBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.lblPrivacy;
      AppTextView lblPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacy == null) {
        break missingId;
      }

      id = R.id.txtBottomAction;
      AppTextView txtBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomAction == null) {
        break missingId;
      }

      id = R.id.viewholderAddContainer;
      View viewholderAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewholderAddContainer == null) {
        break missingId;
      }
      // The container is checked before the nested bind runs, so its absence is reported with this
      // layout's id.
      ViewholderCorporateAddCardBinding viewholderAddContainerBinding = ViewholderCorporateAddCardBinding.bind(viewholderAddContainer);

      id = R.id.viewholderViewContainer;
      View viewholderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewholderViewContainer == null) {
        break missingId;
      }
      ViewholderCorporateViewCardBinding viewholderViewContainerBinding = ViewholderCorporateViewCardBinding.bind(viewholderViewContainer);

      // The root must be a SlidingCoordinatorLayout; any other view type throws a
      // ClassCastException here.
      return new ScreenCorporateCardLinkingBinding((SlidingCoordinatorLayout) rootView, backButton,
          btnBottomAction, headerTitle, lblPrivacy, txtBottomAction, viewholderAddContainerBinding,
          viewholderViewContainerBinding);
    }
    // Reached only by a break; it turns the stored id into a resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a linking screen's layout to five typed widget fields plus two nested bindings, on a
 * SlidingCoordinatorLayout root. inflate produces the view tree and passes it to bind, which
 * checks each id in a fixed order. Two of the ids point at container views. Each container is
 * wrapped by its own binding class's bind as soon as it is found, before the next outer id is
 * checked. A missing outer id ends the lookups and becomes a NullPointerException naming that id.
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

public final class ScreenMaxicareLinkingBinding implements ViewBinding {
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
   * Holds the nested binding built from the view with id viewholderAddContainer, rather than that
   * view itself.
   */
  @NonNull
  public final ViewholderMaxicareAddCardBinding viewholderAddContainer;

  /**
   * Built the same way from the view with id viewholderViewContainer, and bound only after the add
   * container's binding has succeeded.
   */
  @NonNull
  public final ViewholderMaxicareViewCardBinding viewholderViewContainer;

  private ScreenMaxicareLinkingBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AutoFitLayout btnBottomAction,
      @NonNull AppTextView headerTitle, @NonNull AppTextView lblPrivacy,
      @NonNull AppTextView txtBottomAction,
      @NonNull ViewholderMaxicareAddCardBinding viewholderAddContainer,
      @NonNull ViewholderMaxicareViewCardBinding viewholderViewContainer) {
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
  public static ScreenMaxicareLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMaxicareLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Actual attachment, if requested, is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.screen_maxicare_linking, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id fails with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ScreenMaxicareLinkingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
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
      // Typed only as View, because it is handed straight to the nested binding's bind, which
      // applies its own typing.
      View viewholderAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewholderAddContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method directly,
      // bypassing the outer missing-id message. It also happens before viewholderViewContainer is
      // looked up.
      ViewholderMaxicareAddCardBinding binding_viewholderAddContainer = ViewholderMaxicareAddCardBinding.bind(viewholderAddContainer);

      id = R.id.viewholderViewContainer;
      View viewholderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewholderViewContainer == null) {
        break missingId;
      }
      // Both nested bindings must succeed before the outer binding is built, so a failure here
      // discards the add-container binding already made.
      ViewholderMaxicareViewCardBinding binding_viewholderViewContainer = ViewholderMaxicareViewCardBinding.bind(viewholderViewContainer);

      // Reached only after all seven lookups and both nested binds. The cast requires the root to
      // be a SlidingCoordinatorLayout.
      return new ScreenMaxicareLinkingBinding((SlidingCoordinatorLayout) rootView, backButton,
          btnBottomAction, headerTitle, lblPrivacy, txtBottomAction,
          binding_viewholderAddContainer, binding_viewholderViewContainer);
    }
    // The message names only the first missing outer id, for example
    // "com.lorlador.lorlador:id/headerTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

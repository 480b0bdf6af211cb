/*
 * Wraps the viewholder_tutorial_referral_sms layout: a FrameLayout root with four SVGImageView
 * hand views and a LinearLayout that serves as the SMS button. Both inflate methods lead to bind,
 * which resolves the five children in order and constructs the binding only once all are found.
 * The returned fields let callers reach these views directly, for example to attach listeners to
 * smsButton, with no repeated findViewById calls.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderTutorialReferralSmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView hand1;

  @NonNull
  public final SVGImageView hand2;

  @NonNull
  public final SVGImageView hand3;

  @NonNull
  public final SVGImageView hand4;

  /**
   * smsButton is a LinearLayout, not a Button, so any click handling depends on listeners set on
   * this container.
   */
  @NonNull
  public final LinearLayout smsButton;

  private ViewholderTutorialReferralSmsBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView hand1, @NonNull SVGImageView hand2, @NonNull SVGImageView hand3,
      @NonNull SVGImageView hand4, @NonNull LinearLayout smsButton) {
    this.rootView = rootView;
    this.hand1 = hand1;
    this.hand2 = hand2;
    this.hand3 = hand3;
    this.hand4 = hand4;
    this.smsButton = smsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor, and id still holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.hand1;
      SVGImageView hand1 = ViewBindings.findChildViewById(rootView, id);
      if (hand1 == null) {
        break missingId;
      }

      id = R.id.hand2;
      SVGImageView hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.hand3;
      SVGImageView hand3 = ViewBindings.findChildViewById(rootView, id);
      if (hand3 == null) {
        break missingId;
      }

      id = R.id.hand4;
      SVGImageView hand4 = ViewBindings.findChildViewById(rootView, id);
      if (hand4 == null) {
        break missingId;
      }

      // Looked up last, so its ID is reported only when all four hand views are present.
      id = R.id.smsButton;
      LinearLayout smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewholderTutorialReferralSmsBinding((FrameLayout) rootView, hand1, hand2, hand3,
          hand4, smsButton);
    }
    // The message holds the full resource name of the missing ID, resolved through the view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

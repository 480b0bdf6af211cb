/*
 * Gives typed access to the referral overlay layout, a LinearLayout root holding title, message,
 * referral code, closeButton and doneButton views. All five children are AppTextView, including
 * the two named as buttons. inflate builds R.layout.screen_overlay_referral and passes its root to
 * bind, which fails on the first missing id.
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

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenOverlayReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeButton and doneButton are typed as AppTextView rather than a button class, so only
   * AppTextView and View methods are available on them without a cast.
   */
  @NonNull
  public final AppTextView closeButton;

  @NonNull
  public final AppTextView doneButton;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView referralCode;

  @NonNull
  public final AppTextView title;

  private ScreenOverlayReferralBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView closeButton, @NonNull AppTextView doneButton,
      @NonNull AppTextView message, @NonNull AppTextView referralCode, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.message = message;
    this.referralCode = referralCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOverlayReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOverlayReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout itself; attaching, when asked for,
    // happens afterwards.
    View root = inflater.inflate(R.layout.screen_overlay_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOverlayReferralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing view's id for the message; for
    // example, if closeButton and doneButton are found but message is not, the exception names
    // R.id.message and the last two lookups never run.
    missingId: {
      id = R.id.closeButton;
      AppTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.referralCode;
      AppTextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ScreenOverlayReferralBinding((LinearLayout) rootView, closeButton, doneButton,
          message, referralCode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six named views of the refer-a-friend layout. Both inflate overloads
 * end in bind. bind finds each child below the root, casts the root to SlidingFrameLayout and
 * passes everything to the private constructor. A binding exists only when all six views were
 * found; the first id that is absent stops the work with a NullPointerException naming that id.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenReferAFriendBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, already typed as the layout's root class so callers need
   * no cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppButton infoButton;

  @NonNull
  public final AppTextView referralCode;

  @NonNull
  public final AppTextView rewardText;

  @NonNull
  public final LinearLayout sendViaEmail;

  @NonNull
  public final LinearLayout sendViaFacebook;

  @NonNull
  public final LinearLayout sendViaSms;

  private ScreenReferAFriendBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppButton infoButton, @NonNull AppTextView referralCode,
      @NonNull AppTextView rewardText, @NonNull LinearLayout sendViaEmail,
      @NonNull LinearLayout sendViaFacebook, @NonNull LinearLayout sendViaSms) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.referralCode = referralCode;
    this.rewardText = rewardText;
    this.sendViaEmail = sendViaEmail;
    this.sendViaFacebook = sendViaFacebook;
    this.sendViaSms = sendViaSms;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReferAFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so bind always
    // receives the layout's own root and not the parent. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.screen_refer_a_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReferAFriendBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and reports it.
    int id;
    // id is set before each lookup, so at a break it still holds the id that failed. For example,
    // if infoButton is found but referral_code is not, the message names referral_code and the
    // last four ids are never searched.
    missingId: {
      id = R.id.infoButton;
      AppButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.referral_code;
      AppTextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.rewardText;
      AppTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.send_via_email;
      LinearLayout sendViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendViaEmail == null) {
        break missingId;
      }

      id = R.id.send_via_facebook;
      LinearLayout sendViaFacebook = ViewBindings.findChildViewById(rootView, id);
      if (sendViaFacebook == null) {
        break missingId;
      }

      id = R.id.send_via_sms;
      LinearLayout sendViaSms = ViewBindings.findChildViewById(rootView, id);
      if (sendViaSms == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a root that is not a SlidingFrameLayout.
      return new ScreenReferAFriendBinding((SlidingFrameLayout) rootView, infoButton, referralCode,
          rewardText, sendViaEmail, sendViaFacebook, sendViaSms);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

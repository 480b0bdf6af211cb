/*
 * Wraps the viewholder_tutorial_referral_intro_2 layout, whose root is a LinearLayout holding
 * three AppTextView children: balance, earned and referral code. Both inflate methods end in bind,
 * and bind can also be called directly on an already-inflated root. bind finds every required
 * child once and passes them to the private constructor, so a returned binding holds all three
 * views with no later lookups.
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

public final class ViewholderTutorialReferralIntro2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView balance;

  @NonNull
  public final AppTextView earned;

  @NonNull
  public final AppTextView referralCode;

  private ViewholderTutorialReferralIntro2Binding(@NonNull LinearLayout rootView,
      @NonNull AppTextView balance, @NonNull AppTextView earned,
      @NonNull AppTextView referralCode) {
    this.rootView = rootView;
    this.balance = balance;
    this.earned = earned;
    this.referralCode = referralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ViewholderTutorialReferralIntro2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralIntro2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is done by addView below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_intro_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralIntro2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID just looked up, so a break leaves it naming the first missing view;
    // for example, if balance is found but earned is not, the message names the earned ID.
    missingId: {
      id = R.id.balance;
      AppTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.earned;
      AppTextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.referral_code;
      AppTextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderTutorialReferralIntro2Binding((LinearLayout) rootView, balance, earned,
          referralCode);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/earned, so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

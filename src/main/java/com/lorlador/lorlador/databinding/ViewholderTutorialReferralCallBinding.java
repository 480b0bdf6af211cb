/*
 * Binds the viewholder_tutorial_referral_call layout, whose LinearLayout root holds two
 * SVGImageView children: inflate inflates it detached and optionally attaches it, and bind finds
 * both children by id or throws naming the first one missing.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderTutorialReferralCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView phone;

  @NonNull
  public final SVGImageView ringer;

  private ViewholderTutorialReferralCallBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView phone, @NonNull SVGImageView ringer) {
    this.rootView = rootView;
    this.phone = phone;
    this.ringer = ringer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralCallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // phone is looked up before ringer, so if both are absent the exception names phone.
      id = R.id.phone;
      SVGImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ringer;
      SVGImageView ringer = ViewBindings.findChildViewById(rootView, id);
      if (ringer == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new ViewholderTutorialReferralCallBinding((LinearLayout) rootView, phone, ringer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

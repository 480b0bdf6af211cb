/*
 * Binds the activity_oobe layout, whose root is a FrameLayout, and exposes its buttons, pager and
 * page indicator as final fields. inflate creates the layout and then calls bind on the root; bind
 * also works on a root that was inflated by other means. bind resolves the six child views by id
 * in declaration order and throws a NullPointerException naming the first one that is absent.
 * oobeContainer is the root view itself, so it and getRoot refer to one object.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ActivityOobeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView contactUsButton;

  @NonNull
  public final AppTextView legalButton;

  @NonNull
  public final RelativeLayout oobeBtnEmail;

  @NonNull
  public final RelativeLayout oobeBtnFb;

  /**
   * This field is not a separate child: bind assigns the cast root to it.
   */
  @NonNull
  public final FrameLayout oobeContainer;

  @NonNull
  public final CirclePageIndicator oobePageindicator;

  @NonNull
  public final ViewPager oobePager;

  private ActivityOobeBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView contactUsButton, @NonNull AppTextView legalButton,
      @NonNull RelativeLayout oobeBtnEmail, @NonNull RelativeLayout oobeBtnFb,
      @NonNull FrameLayout oobeContainer, @NonNull CirclePageIndicator oobePageindicator,
      @NonNull ViewPager oobePager) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.legalButton = legalButton;
    this.oobeBtnEmail = oobeBtnEmail;
    this.oobeBtnFb = oobeBtnFb;
    this.oobeContainer = oobeContainer;
    this.oobePageindicator = oobePageindicator;
    this.oobePager = oobePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOobeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stands alone until the caller adds it to a window or view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params. Adding to the parent is done
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oobe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOobeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the code after this block, and the last value written to id
    // tells which view was missing.
    missingId: {
      id = R.id.contactUsButton;
      AppTextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.legalButton;
      AppTextView legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields use camel case. Renaming an id in the
      // layout means changing the R.id reference here as well.
      id = R.id.oobe_btn_email;
      RelativeLayout oobeBtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (oobeBtnEmail == null) {
        break missingId;
      }

      id = R.id.oobe_btn_fb;
      RelativeLayout oobeBtnFb = ViewBindings.findChildViewById(rootView, id);
      if (oobeBtnFb == null) {
        break missingId;
      }

      // Casting the root means a root that is not a FrameLayout fails with ClassCastException
      // rather than with the missing-view message.
      FrameLayout oobeContainer = (FrameLayout) rootView;

      id = R.id.oobe_pageindicator;
      CirclePageIndicator oobePageindicator = ViewBindings.findChildViewById(rootView, id);
      if (oobePageindicator == null) {
        break missingId;
      }

      id = R.id.oobe_pager;
      ViewPager oobePager = ViewBindings.findChildViewById(rootView, id);
      if (oobePager == null) {
        break missingId;
      }

      return new ActivityOobeBinding((FrameLayout) rootView, contactUsButton, legalButton,
          oobeBtnEmail, oobeBtnFb, oobeContainer, oobePageindicator, oobePager);
    }
    // For example, if oobe_btn_fb is absent, lookups stop after oobe_btn_email succeeds, and the
    // message reports the resource name of oobe_btn_fb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

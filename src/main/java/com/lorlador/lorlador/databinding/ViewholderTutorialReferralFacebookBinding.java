/*
 * Binds the views of the layout inflated below: a LinearLayout root with a nested LinearLayout and
 * six SVGImageView children. inflate inflates the layout detached, attaches it on request, and
 * defers to bind. bind looks up the seven children by id in a fixed order and throws at the first
 * absent one. Otherwise it builds an instance whose fields never change.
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

public final class ViewholderTutorialReferralFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id under the root, not the root itself, though both have the
   * same type.
   */
  @NonNull
  public final LinearLayout fbButton;

  @NonNull
  public final SVGImageView item1;

  @NonNull
  public final SVGImageView item2;

  @NonNull
  public final SVGImageView item3;

  @NonNull
  public final SVGImageView item4;

  @NonNull
  public final SVGImageView item5;

  @NonNull
  public final SVGImageView phone;

  private ViewholderTutorialReferralFacebookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fbButton, @NonNull SVGImageView item1, @NonNull SVGImageView item2,
      @NonNull SVGImageView item3, @NonNull SVGImageView item4, @NonNull SVGImageView item5,
      @NonNull SVGImageView phone) {
    this.rootView = rootView;
    this.fbButton = fbButton;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralFacebookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralFacebookBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // fbButton is checked first, then item1 to item5, then phone. With item3 and phone both
      // absent, id is left at R.id.item3 and only that view is reported.
      id = R.id.fbButton;
      LinearLayout fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.item1;
      SVGImageView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SVGImageView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SVGImageView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      SVGImageView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      SVGImageView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.phone;
      SVGImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ViewholderTutorialReferralFacebookBinding((LinearLayout) rootView, fbButton, item1,
          item2, item3, item4, item5, phone);
    }
    // The message gets the name in package:id/entry form, for example ending in id/item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the viewholder_twitter referral tutorial layout, viewholder_tutorial_referral_twitter,
 * with a LinearLayout root holding five SVGImageView items and a LinearLayout used as the Twitter
 * button. Inflation in either inflate method ends in bind, which looks up the six children in a
 * fixed order and constructs the binding only when every one is present. Callers then reach each
 * view through the public final fields, which stay fixed for the binding's lifetime.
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

public final class ViewholderTutorialReferralTwitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * item1 to item5 are separate fields, each tied to its own layout ID; nothing here groups them
   * into a collection.
   */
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

  /**
   * A LinearLayout rather than a Button, so click handling must be attached to this container.
   */
  @NonNull
  public final LinearLayout twitterButton;

  private ViewholderTutorialReferralTwitterBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView item1, @NonNull SVGImageView item2, @NonNull SVGImageView item3,
      @NonNull SVGImageView item4, @NonNull SVGImageView item5,
      @NonNull LinearLayout twitterButton) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralTwitterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralTwitterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralTwitterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the ID of the first missing child; for
    // example, with item1 to item3 found and item4 absent, item4 is reported and item5 is never
    // checked.
    missingId: {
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

      // Checked last, so it is reported as missing only if all five items were found.
      id = R.id.twitterButton;
      LinearLayout twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderTutorialReferralTwitterBinding((LinearLayout) rootView, item1, item2,
          item3, item4, item5, twitterButton);
    }
    // Converts the numeric ID into its resource name so the error can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

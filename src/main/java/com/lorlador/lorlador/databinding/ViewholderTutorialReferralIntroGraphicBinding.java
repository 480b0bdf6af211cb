/*
 * Wraps the viewholder_tutorial_referral_intro_graphic layout: a ScalingRelativeLayout root
 * holding eleven SVGImageView children, named bubble1 to bubble6, icon1 to icon4, and phone.
 * ViewholderTutorialReferralIntroBinding reaches this class through bind on an included view, and
 * the inflate methods also end in bind. bind resolves the children one by one in declaration order
 * and builds the binding only if all eleven are found. A missing child throws a
 * NullPointerException that names the ID, so a partly bound object is never returned.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.ScalingRelativeLayout;

public final class ViewholderTutorialReferralIntroGraphicBinding implements ViewBinding {
  /**
   * Typed as ScalingRelativeLayout, not a plain View, so callers can use that widget's own API
   * through getRoot.
   */
  @NonNull
  private final ScalingRelativeLayout rootView;

  /**
   * The six bubble views are independent fields; the number in the name is part of the layout ID,
   * not an index into any array.
   */
  @NonNull
  public final SVGImageView bubble1;

  @NonNull
  public final SVGImageView bubble2;

  @NonNull
  public final SVGImageView bubble3;

  @NonNull
  public final SVGImageView bubble4;

  @NonNull
  public final SVGImageView bubble5;

  @NonNull
  public final SVGImageView bubble6;

  /**
   * Like the bubbles, the four icons are separate fields, one for each layout ID icon1 to icon4.
   */
  @NonNull
  public final SVGImageView icon1;

  @NonNull
  public final SVGImageView icon2;

  @NonNull
  public final SVGImageView icon3;

  @NonNull
  public final SVGImageView icon4;

  @NonNull
  public final SVGImageView phone;

  private ViewholderTutorialReferralIntroGraphicBinding(@NonNull ScalingRelativeLayout rootView,
      @NonNull SVGImageView bubble1, @NonNull SVGImageView bubble2, @NonNull SVGImageView bubble3,
      @NonNull SVGImageView bubble4, @NonNull SVGImageView bubble5, @NonNull SVGImageView bubble6,
      @NonNull SVGImageView icon1, @NonNull SVGImageView icon2, @NonNull SVGImageView icon3,
      @NonNull SVGImageView icon4, @NonNull SVGImageView phone) {
    this.rootView = rootView;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    this.bubble3 = bubble3;
    this.bubble4 = bubble4;
    this.bubble5 = bubble5;
    this.bubble6 = bubble6;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ScalingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralIntroGraphicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralIntroGraphicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches it,
    // and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_intro_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralIntroGraphicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds that view's ID; for example, if bubble1 to bubble5 are found but bubble6 is not, the
    // message names bubble6.
    missingId: {
      id = R.id.bubble1;
      SVGImageView bubble1 = ViewBindings.findChildViewById(rootView, id);
      if (bubble1 == null) {
        break missingId;
      }

      id = R.id.bubble2;
      SVGImageView bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      id = R.id.bubble3;
      SVGImageView bubble3 = ViewBindings.findChildViewById(rootView, id);
      if (bubble3 == null) {
        break missingId;
      }

      id = R.id.bubble4;
      SVGImageView bubble4 = ViewBindings.findChildViewById(rootView, id);
      if (bubble4 == null) {
        break missingId;
      }

      id = R.id.bubble5;
      SVGImageView bubble5 = ViewBindings.findChildViewById(rootView, id);
      if (bubble5 == null) {
        break missingId;
      }

      id = R.id.bubble6;
      SVGImageView bubble6 = ViewBindings.findChildViewById(rootView, id);
      if (bubble6 == null) {
        break missingId;
      }

      id = R.id.icon1;
      SVGImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      SVGImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      SVGImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      SVGImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.phone;
      SVGImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ScalingRelativeLayout.
      return new ViewholderTutorialReferralIntroGraphicBinding((ScalingRelativeLayout) rootView,
          bubble1, bubble2, bubble3, bubble4, bubble5, bubble6, icon1, icon2, icon3, icon4, phone);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

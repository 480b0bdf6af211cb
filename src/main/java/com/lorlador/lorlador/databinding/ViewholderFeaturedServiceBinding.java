/*
 * Binds the featured service card layout, rooted in a FrameLayout, and exposes ten views. These
 * are a ConstraintLayout, a CardView, five text views, an AppCompatImageView, an SVGImageView and
 * the root again as container. bind looks up nine children in a fixed order and throws naming the
 * first missing one; otherwise it passes everything to the private constructor. Both inflate
 * overloads end in bind. Because container is the root itself, getRoot and container return the
 * same view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderFeaturedServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView cardViewType;

  @NonNull
  public final AppTextView contComingSoon;

  @NonNull
  public final AppTextView contNotAvailable;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconFeatured;

  @NonNull
  public final AppTextView txtSubTitle;

  @NonNull
  public final AppTextView txtTitle;

  @NonNull
  public final AppTextView txtType;

  @NonNull
  public final SVGImageView typeIcon;

  private ViewholderFeaturedServiceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull CardView cardViewType,
      @NonNull AppTextView contComingSoon, @NonNull AppTextView contNotAvailable,
      @NonNull FrameLayout container, @NonNull AppCompatImageView iconFeatured,
      @NonNull AppTextView txtSubTitle, @NonNull AppTextView txtTitle, @NonNull AppTextView txtType,
      @NonNull SVGImageView typeIcon) {
    this.rootView = rootView;
    this.background = background;
    this.cardViewType = cardViewType;
    this.contComingSoon = contComingSoon;
    this.contNotAvailable = contNotAvailable;
    this.container = container;
    this.iconFeatured = iconFeatured;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFeaturedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the card root is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFeaturedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The explicit addView below attaches
    // the view, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_featured_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFeaturedServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, and id then names that view. If contNotAvailable and
    // typeIcon are both absent, the message names contNotAvailable, because it comes earlier.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardViewType;
      CardView cardViewType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewType == null) {
        break missingId;
      }

      id = R.id.contComingSoon;
      AppTextView contComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (contComingSoon == null) {
        break missingId;
      }

      id = R.id.contNotAvailable;
      AppTextView contNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (contNotAvailable == null) {
        break missingId;
      }

      // container is the root, taken without a lookup or null check, and id is left unchanged
      // here. The cast throws ClassCastException when the root is not a FrameLayout, before the
      // remaining lookups run.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iconFeatured;
      AppCompatImageView iconFeatured = ViewBindings.findChildViewById(rootView, id);
      if (iconFeatured == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      AppTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      SVGImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and container refer to one
      // object.
      return new ViewholderFeaturedServiceBinding((FrameLayout) rootView, background, cardViewType,
          contComingSoon, contNotAvailable, container, iconFeatured, txtSubTitle, txtTitle, txtType,
          typeIcon);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

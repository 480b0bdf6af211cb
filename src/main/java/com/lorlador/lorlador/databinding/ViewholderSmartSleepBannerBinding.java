/*
 * Holds typed references to the views of the viewholder_smart_sleep_banner layout, so callers
 * never have to search the view tree themselves. Both inflate overloads inflate that layout
 * detached, optionally add it to a parent, and hand the root to bind. bind looks up each child by
 * id in a fixed order and throws at the first one it cannot find; otherwise it passes every view
 * to the private constructor. All fields are final, so an instance keeps pointing at the tree it
 * was bound to for its whole life.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderSmartSleepBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button btnReserveRing;

  @NonNull
  public final CardView cardViewType;

  @NonNull
  public final AppTextView contComingSoon;

  @NonNull
  public final AppTextView contNotAvailable;

  /**
   * Unlike the other fields this is not a child: bind assigns the root view itself here, so
   * container and getRoot() return the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppTextView txtBannerDesc;

  @NonNull
  public final AppTextView txtSubTitle;

  @NonNull
  public final AppTextView txtTitle;

  @NonNull
  public final AppTextView txtType;

  @NonNull
  public final SVGImageView typeIcon;

  @NonNull
  public final VideoView videoBackground;

  @NonNull
  public final CardView videoCardView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private ViewholderSmartSleepBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView backgroundImage,
      @NonNull Button btnReserveRing, @NonNull CardView cardViewType,
      @NonNull AppTextView contComingSoon, @NonNull AppTextView contNotAvailable,
      @NonNull FrameLayout container, @NonNull ProgressBar loadingSpinner,
      @NonNull AppTextView txtBannerDesc, @NonNull AppTextView txtSubTitle,
      @NonNull AppTextView txtTitle, @NonNull AppTextView txtType, @NonNull SVGImageView typeIcon,
      @NonNull VideoView videoBackground, @NonNull CardView videoCardView) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.btnReserveRing = btnReserveRing;
    this.cardViewType = cardViewType;
    this.contComingSoon = contComingSoon;
    this.contNotAvailable = contNotAvailable;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.txtBannerDesc = txtBannerDesc;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.typeIcon = typeIcon;
    this.videoBackground = videoBackground;
    this.videoCardView = videoCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSmartSleepBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSmartSleepBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the parent only supplies layout params. Attaching happens
    // in the next step, which calls addView on parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_smart_sleep_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSmartSleepBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first gap. If both txtTitle and typeIcon are
    // absent, id still holds R.id.txtTitle when the block is left, and only that view is reported.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnReserveRing;
      Button btnReserveRing = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveRing == null) {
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

      // No lookup here: the root doubles as container, so a layout whose root is not a FrameLayout
      // throws ClassCastException at this cast, before loadingSpinner or any later id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.txtBannerDesc;
      AppTextView txtBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerDesc == null) {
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

      id = R.id.videoBackground;
      VideoView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the same root is cast again for the
      // rootView field.
      return new ViewholderSmartSleepBannerBinding((FrameLayout) rootView, background,
          backgroundImage, btnReserveRing, cardViewType, contComingSoon, contNotAvailable,
          container, loadingSpinner, txtBannerDesc, txtSubTitle, txtTitle, txtType, typeIcon,
          videoBackground, videoCardView);
    }
    // getResourceName turns the numeric id into the form package:id/entry, so a missing
    // videoCardView yields a message ending in id/videoCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the screen_medical_profile_creation layout, whose root is
 * a SlidingFrameLayout, so callers can reach them without repeated lookups. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up seven required child views
 * by id in a fixed order, and either returns a binding holding all of them or throws, naming the
 * first one it could not find. Fields never change after construction and point at view objects
 * that live inside the tree returned by getRoot.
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
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.HorizontalPageProgressView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenMedicalProfileCreationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor for the top of the
   * tree.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppTextView lblHeaderTitle;

  @NonNull
  public final AppTextView lblPageTitle;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final HorizontalPageProgressView progressPageIndicator;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ScreenMedicalProfileCreationBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull ArcLayout arcLayout, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView lblHeaderTitle, @NonNull AppTextView lblPageTitle,
      @NonNull LinearLayout llContainerView,
      @NonNull HorizontalPageProgressView progressPageIndicator) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.lblHeaderTitle = lblHeaderTitle;
    this.lblPageTitle = lblPageTitle;
    this.llContainerView = llContainerView;
    this.progressPageIndicator = progressPageIndicator;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // stays false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.screen_medical_profile_creation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileCreationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id still
    // holds the first id that was not found.
    missingId: {
      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.lblHeaderTitle;
      AppTextView lblHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHeaderTitle == null) {
        break missingId;
      }

      id = R.id.lblPageTitle;
      AppTextView lblPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPageTitle == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.progressPageIndicator;
      HorizontalPageProgressView progressPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressPageIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a SlidingFrameLayout.
      return new ScreenMedicalProfileCreationBinding((SlidingFrameLayout) rootView, arcLayout,
          backButton, background, lblHeaderTitle, lblPageTitle, llContainerView,
          progressPageIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // for example, if backButton was absent, the message ends in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

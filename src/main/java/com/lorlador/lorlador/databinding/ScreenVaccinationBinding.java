/*
 * Inflates or wraps the vaccination screen, rooted at a CoordinatorLayout, and binds its back
 * button, done button, arc header, header icon, subtitle and pager to typed fields. bind looks up
 * the six descendants in order and constructs the binding only when all are present, throwing on
 * the first absent id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.CarouselViewPager;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenVaccinationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AppTextView btnDone;

  @NonNull
  public final ArcLayout diagonalLayout;

  @NonNull
  public final SVGImageView headerIcon;

  @NonNull
  public final AppTextView headerSubTitle;

  @NonNull
  public final CarouselViewPager vaccinationPager;

  /**
   * Called only from bind, after each view was found.
   */
  private ScreenVaccinationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AppTextView btnDone,
      @NonNull ArcLayout diagonalLayout, @NonNull SVGImageView headerIcon,
      @NonNull AppTextView headerSubTitle, @NonNull CarouselViewPager vaccinationPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDone = btnDone;
    this.diagonalLayout = diagonalLayout;
    this.headerIcon = headerIcon;
    this.headerSubTitle = headerSubTitle;
    this.vaccinationPager = vaccinationPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root rather than the parent, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.screen_vaccination, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenVaccinationBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried id for the error message below.
    int id;
    missingId: {
      id = R.id.backButton;
      // Here backButton is an SVGImageView, while the same id in ScreenUploadPrescriptionBinding
      // is bound as a FrameLayout; each binding casts to its own layout's type.
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.diagonalLayout;
      ArcLayout diagonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLayout == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      SVGImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerSubTitle;
      AppTextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      id = R.id.vaccinationPager;
      CarouselViewPager vaccinationPager = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationPager == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout happens last and throws ClassCastException if the
      // layout's root is another class.
      return new ScreenVaccinationBinding((CoordinatorLayout) rootView, backButton, btnDone,
          diagonalLayout, headerIcon, headerSubTitle, vaccinationPager);
    }
    // Example: a layout missing only headerSubTitle throws with that id's resource name, and
    // vaccinationPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the vaccination info screen, rooted at a CoordinatorLayout, and exposes eight
 * views as typed fields, including a plain background View, a CircleImageView header icon and the
 * price text. The inflate overloads only produce a root and pass it to bind. bind checks each id
 * in order and builds the binding only if none is missing. A missing id ends in a
 * NullPointerException whose message carries that id's resource name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenVaccinationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Typed as plain View, so the lookup for it cannot fail on class, only on absence.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppTextView btnSelect;

  @NonNull
  public final FrameLayout diagonalLayout;

  /**
   * Here headerIcon is a CircleImageView, while the same id in ScreenVaccinationBinding is an
   * SVGImageView; the type follows this layout.
   */
  @NonNull
  public final CircleImageView headerIcon;

  @NonNull
  public final AppTextView headerSubTitle;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final AppTextView txtPrice;

  /**
   * Private; bind is the only caller, after it has found each view.
   */
  private ScreenVaccinationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background, @NonNull AppTextView btnSelect,
      @NonNull FrameLayout diagonalLayout, @NonNull CircleImageView headerIcon,
      @NonNull AppTextView headerSubTitle, @NonNull ImageView imgBody,
      @NonNull AppTextView txtPrice) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.btnSelect = btnSelect;
    this.diagonalLayout = diagonalLayout;
    this.headerIcon = headerIcon;
    this.headerSubTitle = headerSubTitle;
    this.imgBody = imgBody;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenVaccinationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and carries no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenVaccinationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.screen_vaccination_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenVaccinationInfoBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so the failure message points at the right view.
    int id;
    missingId: {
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

      id = R.id.btnSelect;
      AppTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.diagonalLayout;
      // In ScreenVaccinationBinding, diagonalLayout is an ArcLayout; this layout's view under the
      // same id is bound as a FrameLayout.
      FrameLayout diagonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLayout == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      CircleImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerSubTitle;
      AppTextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      id = R.id.imgBody;
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ScreenVaccinationInfoBinding((CoordinatorLayout) rootView, backButton, background,
          btnSelect, diagonalLayout, headerIcon, headerSubTitle, imgBody, txtPrice);
    }
    // Example: without imgBody, the break happens at that lookup, the message names imgBody's id,
    // and txtPrice is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

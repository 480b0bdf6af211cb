/*
 * Gives typed, final access to eleven child views of the screen_medical_screening_single_selection
 * layout, among them a RecyclerView, a HorizontalPageProgressView and an AutoFitLayout, under a
 * RelativeLayout root. Both inflate overloads create the layout detached and pass its root to
 * bind, which may also be called directly on a root inflated elsewhere. bind resolves each id in
 * field order and builds the object only once all eleven are present, so every public field is
 * non-null; the first missing id ends the lookups with a NullPointerException that names it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.HorizontalPageProgressView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMedicalScreeningSingleSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the class bind casts the root to once all lookups
   * pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AppTextView btnNext;

  @NonNull
  public final AppTextView btnNone;

  @NonNull
  public final SVGImageView imgHeader;

  @NonNull
  public final CircleImageView imgProfileIcon;

  /**
   * Typed as the app's HorizontalPageProgressView, so the view under this id must be of that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalPageProgressView progressPageIndicator;

  @NonNull
  public final AutoFitLayout questionContainer;

  /**
   * bind attaches no adapter or layout manager here; the user of the binding supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppTextView txtHeaderTitle;

  @NonNull
  public final AppTextView txtPageTitle;

  @NonNull
  public final AppTextView txtQuestion;

  /**
   * Private; instances are built only by bind, with arguments in the same order as its lookups.
   */
  private ScreenMedicalScreeningSingleSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AppTextView btnNext, @NonNull AppTextView btnNone,
      @NonNull SVGImageView imgHeader, @NonNull CircleImageView imgProfileIcon,
      @NonNull HorizontalPageProgressView progressPageIndicator,
      @NonNull AutoFitLayout questionContainer, @NonNull RecyclerView recyclerView,
      @NonNull AppTextView txtHeaderTitle, @NonNull AppTextView txtPageTitle,
      @NonNull AppTextView txtQuestion) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.btnNone = btnNone;
    this.imgHeader = imgHeader;
    this.imgProfileIcon = imgProfileIcon;
    this.progressPageIndicator = progressPageIndicator;
    this.questionContainer = questionContainer;
    this.recyclerView = recyclerView;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtPageTitle = txtPageTitle;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so layout_ attributes on the layout's root yield no LayoutParams at
   * inflation time.
   */
  @NonNull
  public static ScreenMedicalScreeningSingleSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams while inflating; the root is added by hand afterward so
   * the returned view is the layout's root and not the parent.
   */
  @NonNull
  public static ScreenMedicalScreeningSingleSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_screening_single_selection, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalScreeningSingleSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every null check breaks out of this labeled block with id set to that view; the return at
    // its end is the only way to skip the throw.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNone;
      AppTextView btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      SVGImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgProfileIcon;
      CircleImageView imgProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileIcon == null) {
        break missingId;
      }

      id = R.id.progressPageIndicator;
      // The variable's type drives the inferred lookup type, so a view under this id of another
      // class throws ClassCastException rather than returning null.
      HorizontalPageProgressView progressPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressPageIndicator == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      AutoFitLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtPageTitle;
      AppTextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      AppTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; a root that is not a RelativeLayout
      // then fails at this cast with ClassCastException.
      return new ScreenMedicalScreeningSingleSelectionBinding((RelativeLayout) rootView, backButton,
          btnNext, btnNone, imgHeader, imgProfileIcon, progressPageIndicator, questionContainer,
          recyclerView, txtHeaderTitle, txtPageTitle, txtQuestion);
    }
    // Resolves the id to package:id/entry, so a missing progressPageIndicator gives a message
    // ending in id/progressPageIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to six child views of the screen_medical_screening_multiple_selection
 * layout, including a RecyclerView, under a FrameLayout root. Both inflate overloads create the
 * layout detached and hand its root to bind, which resolves each id in field order and builds the
 * object only if none is missing; otherwise it throws naming the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenMedicalScreeningMultipleSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout; bind casts the root to that class only after all six
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final SVGImageView imgHeader;

  /**
   * bind sets no adapter or layout manager on this view; those come from the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppTextView txtHeaderTitle;

  @NonNull
  public final AppTextView txtQuestion;

  private ScreenMedicalScreeningMultipleSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background, @NonNull SVGImageView imgHeader,
      @NonNull RecyclerView recyclerView, @NonNull AppTextView txtHeaderTitle,
      @NonNull AppTextView txtQuestion) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.imgHeader = imgHeader;
    this.recyclerView = recyclerView;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root produce no LayoutParams
   * until the root is added somewhere.
   */
  @NonNull
  public static ScreenMedicalScreeningMultipleSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root is returned, then adds it by hand;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ScreenMedicalScreeningMultipleSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_screening_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalScreeningMultipleSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id; the return inside is the
    // single success path, so the code after the block runs only on a missing view.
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

      id = R.id.imgHeader;
      SVGImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The variable's type fixes the inferred type of the lookup, so a non-RecyclerView under
      // this id throws ClassCastException instead of returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      AppTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      return new ScreenMedicalScreeningMultipleSelectionBinding((FrameLayout) rootView, backButton,
          background, imgHeader, recyclerView, txtHeaderTitle, txtQuestion);
    }
    // getResourceName yields package:id/entry, so if txtQuestion is absent the message ends in
    // id/txtQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds viewholder_covid_quantitative_interpretation, which holds one image view under a
 * LinearLayout root. inflate builds the tree, and bind fetches the image by id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewholderCovidQuantitativeInterpretationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind throws before construction when the lookup fails.
   */
  @NonNull
  public final AppCompatImageView interpretationImg;

  private ViewholderCovidQuantitativeInterpretationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView interpretationImg) {
    this.rootView = rootView;
    this.interpretationImg = interpretationImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCovidQuantitativeInterpretationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCovidQuantitativeInterpretationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. addView does that when asked,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_covid_quantitative_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCovidQuantitativeInterpretationBinding bind(@NonNull View rootView) {
    // With a single view there is nothing to skip past, so the missing-view error is raised inline
    // instead of through a labeled block. The message carries the resource name of
    // interpretationImg.
    int id = R.id.interpretationImg;
    AppCompatImageView interpretationImg = ViewBindings.findChildViewById(rootView, id);
    if (interpretationImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a LinearLayout root.
    return new ViewholderCovidQuantitativeInterpretationBinding((LinearLayout) rootView,
        interpretationImg);
  }
}

/*
 * Binds viewholder_covid_result_detail, a label and value pair of text views under a FrameLayout
 * root. inflate builds the tree, and bind looks up both views by id before constructing the
 * binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderCovidResultDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both public views are assigned only after bind has seen them non-null.
   */
  @NonNull
  public final AppTextView txtLabel;

  @NonNull
  public final AppTextView txtValue;

  private ViewholderCovidResultDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView txtLabel, @NonNull AppTextView txtValue) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCovidResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCovidResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_covid_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCovidResultDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // txtLabel is looked up before txtValue, with id set before each lookup. A layout missing both
    // views therefore reports txtLabel.
    missingId: {
      id = R.id.txtLabel;
      AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtValue;
      AppTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. Unlike the other label and value bindings here,
      // the root must be a FrameLayout for this cast.
      return new ViewholderCovidResultDetailBinding((FrameLayout) rootView, txtLabel, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

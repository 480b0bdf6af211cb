/*
 * Binds the view_assessment_answer layout: a LinearLayout root holding an AppCompatImageView and
 * an AppTextView. inflate builds the tree, and bind looks up icon first and then label. It wraps
 * them only when both exist. The first one missing ends binding with a NullPointerException naming
 * its id.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewAssessmentAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppTextView label;

  private ViewAssessmentAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssessmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssessmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens separately below, so root is the
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.view_assessment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssessmentAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // Runs first: if icon and label are both absent, the message names icon, and the label
      // lookup is skipped.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new ViewAssessmentAnswerBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

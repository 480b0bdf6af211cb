/*
 * Binds the self-assessment result list item layout, a LinearLayout root holding a required date
 * text view and title text view. Both inflate overloads end in bind, which returns a binding only
 * when both children exist and throws otherwise.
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

public final class ViewholderSelfAssessmentResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtTitle;

  private ViewholderSelfAssessmentResultListBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView txtDate, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSelfAssessmentResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSelfAssessmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters, since attachToRoot is false.
    View root = inflater.inflate(R.layout.viewholder_self_assessment_result_list, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSelfAssessmentResultListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, txtDate then txtTitle, and id always holds the one most recently
    // tried.
    missingId: {
      id = R.id.txtDate;
      // Searches below rootView only, and returns null when no child has this id.
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderSelfAssessmentResultListBinding((LinearLayout) rootView, txtDate,
          txtTitle);
    }
    // Names the first id that was not found, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

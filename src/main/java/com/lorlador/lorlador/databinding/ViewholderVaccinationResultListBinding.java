/*
 * Wraps the viewholder_vaccination_result_list layout, whose LinearLayout root holds an inner
 * LinearLayout container and three AppTextView fields for a label, a sub-label and a date added.
 * Both inflate methods end in bind, which resolves the four children in order and builds the
 * binding only when all are present. Callers fill the text fields and use container as a separate
 * view group within the row.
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

public final class ViewholderVaccinationResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is a child found by its own ID, so it is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView txtDateAdded;

  @NonNull
  public final AppTextView txtLabel;

  @NonNull
  public final AppTextView txtSubLabel;

  private ViewholderVaccinationResultListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppTextView txtDateAdded,
      @NonNull AppTextView txtLabel, @NonNull AppTextView txtSubLabel) {
    this.rootView = rootView;
    this.container = container;
    this.txtDateAdded = txtDateAdded;
    this.txtLabel = txtLabel;
    this.txtSubLabel = txtSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVaccinationResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVaccinationResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; when attachToParent is
    // true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.viewholder_vaccination_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVaccinationResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before checking, so a break reports the first missing view; for
    // example, if container and txtDateAdded are found but txtLabel is not, txtLabel is named and
    // txtSubLabel is never checked.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txtDateAdded;
      AppTextView txtDateAdded = ViewBindings.findChildViewById(rootView, id);
      if (txtDateAdded == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      AppTextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubLabel == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout.
      return new ViewholderVaccinationResultListBinding((LinearLayout) rootView, container,
          txtDateAdded, txtLabel, txtSubLabel);
    }
    // Builds the message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screening selection item with date layout by inflating it or taking an existing root,
 * then resolving three required children into typed final fields. inflate always delegates to
 * bind. bind checks dateContainer, txtDate and txtItem in that order and throws at the first one
 * that is absent.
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

public final class ViewholderScreeningSelectionItemWithDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by id; it is separate from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtItem;

  private ViewholderScreeningSelectionItemWithDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtItem) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.txtDate = txtDate;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderScreeningSelectionItemWithDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScreeningSelectionItemWithDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the view passed to bind is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.viewholder_screening_selection_item_with_date, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScreeningSelectionItemWithDateBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return, leaving id at the view that was not found.
    missingId: {
      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtItem;
      AppTextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderScreeningSelectionItemWithDateBinding((LinearLayout) rootView,
          dateContainer, txtDate, txtItem);
    }
    // If both txtDate and txtItem are missing, only txtDate is reported, because the scan stops at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

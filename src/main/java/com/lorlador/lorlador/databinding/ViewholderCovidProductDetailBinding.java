/*
 * Binds viewholder_covid_product_detail, a label and value pair of text views under a LinearLayout
 * root. inflate builds the tree, and bind finds both views by id before constructing the binding.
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

public final class ViewholderCovidProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public views are assigned only after bind has seen them non-null.
   */
  @NonNull
  public final AppTextView txtLabel;

  @NonNull
  public final AppTextView txtValue;

  private ViewholderCovidProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView txtLabel, @NonNull AppTextView txtValue) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCovidProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCovidProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only. Attaching happens below through addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_covid_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCovidProductDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // txtLabel is tried before txtValue, and id follows the current lookup. If both views are
    // missing, the error therefore names txtLabel.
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

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ViewholderCovidProductDetailBinding((LinearLayout) rootView, txtLabel, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

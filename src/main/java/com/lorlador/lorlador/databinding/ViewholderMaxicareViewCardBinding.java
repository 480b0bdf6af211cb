/*
 * Binds a card row layout holding three AppTextView labels for status, code and name under a
 * LinearLayout root. inflate produces the view and calls bind, which looks each label up by id in
 * that order and throws NullPointerException naming the first one missing, so a returned binding
 * never has a null field.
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

public final class ViewholderMaxicareViewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView lblCardStatus;

  @NonNull
  public final AppTextView lblCode;

  @NonNull
  public final AppTextView lblName;

  private ViewholderMaxicareViewCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView lblCardStatus, @NonNull AppTextView lblCode,
      @NonNull AppTextView lblName) {
    this.rootView = rootView;
    this.lblCardStatus = lblCardStatus;
    this.lblCode = lblCode;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMaxicareViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMaxicareViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards rather than here, because inflate with attach
    // set to true would return the parent instead of the inflated row.
    View root = inflater.inflate(R.layout.viewholder_maxicare_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMaxicareViewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lblCardStatus;
      AppTextView lblCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblCardStatus == null) {
        break missingId;
      }

      id = R.id.lblCode;
      AppTextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblName;
      AppTextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // All three labels were found; the root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new ViewholderMaxicareViewCardBinding((LinearLayout) rootView, lblCardStatus, lblCode,
          lblName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

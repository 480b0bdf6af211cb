/*
 * Binds the custom payment card label view: a FrameLayout root holding one editable text field.
 * The inflate overloads produce the root, and bind resolves the field by ID. It returns a binding
 * only when the field exists and throws otherwise.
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
import com.lorlador.lorlador.ui.widget.AppEditText;

public final class ViewholderPaymentCardLabelCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppEditText labelCustom;

  private ViewholderPaymentCardLabelCustomBinding(@NonNull FrameLayout rootView,
      @NonNull AppEditText labelCustom) {
    this.rootView = rootView;
    this.labelCustom = labelCustom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCardLabelCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-derived layout params; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCardLabelCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the inflated FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.viewholder_payment_card_label_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCardLabelCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_custom;
      // The ID is label_custom; findChildViewById will not match it on the root itself.
      AppEditText labelCustom = ViewBindings.findChildViewById(rootView, id);
      if (labelCustom == null) {
        break missingId;
      }

      return new ViewholderPaymentCardLabelCustomBinding((FrameLayout) rootView, labelCustom);
    }
    // Resolves the int ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

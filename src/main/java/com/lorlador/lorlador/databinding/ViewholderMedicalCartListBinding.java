/*
 * Binds a cart list row: a RelativeLayout root with an SVGImageView named iconDelete and two
 * AppTextView fields, name and price. inflate creates the row and calls bind, which resolves the
 * three in that order and throws naming the first missing, so a returned binding never holds a
 * null field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderMedicalCartListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGImageView iconDelete;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final AppTextView price;

  private ViewholderMedicalCartListBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGImageView iconDelete, @NonNull AppTextView name, @NonNull AppTextView price) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the row, not parent, reaches bind; parent still gives the row its
    // layout params.
    View root = inflater.inflate(R.layout.viewholder_medical_cart_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalCartListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If both name and price were absent, only name would be reported, because the block is left
    // at the first null.
    missingId: {
      id = R.id.iconDelete;
      SVGImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      AppTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ViewholderMedicalCartListBinding((RelativeLayout) rootView, iconDelete, name,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

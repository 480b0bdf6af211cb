/*
 * Binds R.layout.viewholder_appointment_select by inflating it straight into a required parent.
 * The parent itself becomes the binding's root, and bind finds itemContainer among its children.
 * There is no parent-less inflate and no cast of the root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewholderAppointmentSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private ViewholderAppointmentSelectBinding(@NonNull View rootView,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAppointmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with NullPointerException("parent") before any inflation, because
    // the annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent. That
    // is why bind receives parent rather than the returned view.
    inflater.inflate(R.layout.viewholder_appointment_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewholderAppointmentSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so whatever view was searched becomes getRoot().
      return new ViewholderAppointmentSelectBinding(rootView, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

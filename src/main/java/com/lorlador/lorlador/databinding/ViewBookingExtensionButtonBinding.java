/*
 * Binds a booking extension button layout, rooted in a LinearLayout, to its duration and price
 * text views. Inflation always goes through bind, which looks up durationText and then priceText
 * and throws with the name of the first missing ID. Both fields are therefore set whenever a
 * binding exists.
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

public final class ViewBookingExtensionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView durationText;

  @NonNull
  public final AppTextView priceText;

  private ViewBookingExtensionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView durationText, @NonNull AppTextView priceText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingExtensionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaches nothing and consults no parent, which suits views created now and inserted into a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingExtensionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the value handed to bind, even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.view_booking_extension_button, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingExtensionButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.durationText;
      AppTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // rootView is cast only here, after both children are found; it must be a LinearLayout.
      return new ViewBookingExtensionButtonBinding((LinearLayout) rootView, durationText,
          priceText);
    }
    // Reached only through a break. If durationText is missing, priceText is never looked up and
    // durationText's name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.viewholder_booking_details_add, a FrameLayout root holding two required children.
 * inflate creates the layout and passes the root to bind. bind resolves addButton and then text,
 * and throws NullPointerException naming the first one that is absent.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderBookingDetailsAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View addButton;

  @NonNull
  public final AppTextView text;

  private ViewholderBookingDetailsAddBinding(@NonNull FrameLayout rootView, @NonNull View addButton,
      @NonNull AppTextView text) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBookingDetailsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBookingDetailsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent just supplies layout params. The view is added manually
    // if requested, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.viewholder_booking_details_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBookingDetailsAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // addButton is checked before text. If both are missing, the message names addButton.
    missingId: {
      id = R.id.addButton;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.text;
      AppTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new ViewholderBookingDetailsAddBinding((FrameLayout) rootView, addButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

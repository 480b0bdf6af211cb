/*
 * Gives typed access to the screen_booking_extension_error layout's RelativeLayout root and its
 * three required children. Each inflate overload creates the tree and passes it to bind. bind
 * checks the ids in a fixed order and returns a holder only when all three are found; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenBookingExtensionErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  /**
   * Called only from bind after all three lookups succeed, so no field is ever null.
   */
  private ScreenBookingExtensionErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull LinearLayout container,
      @NonNull AppTextView message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBookingExtensionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBookingExtensionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's RelativeLayout root rather than
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.screen_booking_extension_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBookingExtensionErrorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the failed lookup;
    // if container and message are both missing, container is named since it is checked first.
    missingId: {
      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException once all three
      // children have been found.
      return new ScreenBookingExtensionErrorBinding((RelativeLayout) rootView, closeButton,
          container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

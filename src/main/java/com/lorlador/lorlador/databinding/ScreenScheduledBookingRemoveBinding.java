/*
 * Turns the screen_scheduled_booking_remove layout into an object with a RelativeLayout root and
 * final references to btnCancel, closeButton, container and message. inflate always inflates
 * detached, optionally adds the root to the given parent, then hands the root to bind. bind
 * resolves every child by ID before calling the private constructor, so an instance exists only
 * when all four were found. If any is absent, bind throws instead.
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

public final class ScreenScheduledBookingRemoveBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  private ScreenScheduledBookingRemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout container, @NonNull AppTextView message) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static ScreenScheduledBookingRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the result is a detached view whose root layout
    // params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduledBookingRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_scheduled_booking_remove, parent, false);
    // Attaching happens here rather than in the inflater call. A null parent with attachToParent
    // true throws NullPointerException at this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScheduledBookingRemoveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      return new ScreenScheduledBookingRemoveBinding((RelativeLayout) rootView, btnCancel,
          closeButton, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name from getResourceName for the first missing child, checked in
    // the order btnCancel, closeButton, container, message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

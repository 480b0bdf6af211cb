/*
 * Maps the screen_scheduled_booking_reschedule layout onto final fields: a RelativeLayout root
 * plus btnReschedule, closeButton, container and message. The inflate overloads produce the view
 * tree and always finish in bind. bind is the only path to the private constructor and succeeds
 * only when every one of the four IDs is found under the root. Otherwise it throws
 * NullPointerException naming the first ID it could not resolve.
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

public final class ScreenScheduledBookingRescheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnReschedule;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  private ScreenScheduledBookingRescheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnReschedule, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout container, @NonNull AppTextView message) {
    this.rootView = rootView;
    this.btnReschedule = btnReschedule;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured when bind ran; every call returns that same instance.
    return rootView;
  }

  @NonNull
  public static ScreenScheduledBookingRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduledBookingRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_scheduled_booking_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any of the four IDs throws here,
    // not later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ScreenScheduledBookingRescheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // btnReschedule is checked first. If it and message are both absent, the exception names
      // btnReschedule.
      id = R.id.btnReschedule;
      LinearLayout btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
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

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ScreenScheduledBookingRescheduleBinding((RelativeLayout) rootView, btnReschedule,
          closeButton, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

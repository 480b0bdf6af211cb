/*
 * Binds the screen_therapist_prep layout, whose root must be a SlidingLinearLayout, to typed
 * fields. It follows the same inflate-then-bind path as the other bindings: each ID is looked up
 * under the root in field order, and the first absent one ends the process with a
 * NullPointerException that names it. One child, pinView, is not stored as a raw view but wrapped
 * in its own binding object, so its inner views are reached through that nested binding.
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
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenTherapistPrepBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  /**
   * basketContainer's class comes from the sections package, so the layout must declare that class
   * at this ID for the cast on assignment to succeed.
   */
  @NonNull
  public final AppointmentSelectViewHolder basketContainer;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Holds a nested binding rather than a view; its root is the view that bind found under
   * R.id.pinView.
   */
  @NonNull
  public final ViewholderEnrouteEstimateBubbleBinding pinView;

  @NonNull
  public final AppTextView scheduleText;

  private ScreenTherapistPrepBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppointmentSelectViewHolder basketContainer,
      @NonNull AppTextView bookingProfileName, @NonNull AppTextView headerTitle,
      @NonNull SVGImageView homeButton, @NonNull FrameLayout mapContainer,
      @NonNull ViewholderEnrouteEstimateBubbleBinding pinView,
      @NonNull AppTextView scheduleText) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
    this.bookingProfileName = bookingProfileName;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.mapContainer = mapContainer;
    this.pinView = pinView;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTherapistPrepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTherapistPrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_therapist_prep, parent, false);
    // As in the other bindings, a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTherapistPrepBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.basketContainer;
      AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketContainer == null) {
        break missingId;
      }

      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      SVGImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.pinView;
      // Looked up as a plain View, because the typed access to its contents comes from the nested
      // binding built below.
      View pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }
      // Built only after the null check. If this call throws, the exception leaves this method
      // unchanged and scheduleText is never looked up.
      ViewholderEnrouteEstimateBubbleBinding binding_pinView = ViewholderEnrouteEstimateBubbleBinding.bind(pinView);

      id = R.id.scheduleText;
      AppTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw pinView, to the constructor.
      return new ScreenTherapistPrepBinding((SlidingLinearLayout) rootView, basketContainer,
          bookingProfileName, headerTitle, homeButton, mapContainer, binding_pinView, scheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

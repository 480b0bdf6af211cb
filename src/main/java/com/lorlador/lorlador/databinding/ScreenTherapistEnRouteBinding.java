/*
 * Binds the therapist en route screen, whose root is a SlidingLinearLayout. It keeps eight child
 * references, among them a map container, a header title, schedule text and an
 * AppointmentSelectViewHolder. inflate creates the tree from R.layout.screen_therapist_en_route
 * and passes it to bind, which looks up each ID in order and throws on the first one that is
 * absent. pinView is not kept as a plain view: bind wraps the view it finds in a
 * ViewholderEnrouteEstimateBubbleBinding, so callers reach that nested layout through a second
 * binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * Binding class for screen_therapist_en_route.xml. This class holds references to views with
 * IDs in the layout file, so that you don't have to use {@link View#findViewById(int)} to
 * access them.
 */
public final class ScreenTherapistEnRouteBinding implements ViewBinding {
  /**
   * Typed as SlidingLinearLayout because bind casts the incoming view to that class before
   * constructing.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppointmentSelectViewHolder basketContainer;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final LinearLayout controlsSection;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Holds a binding rather than a view; it is built from the view found under R.id.pinView.
   */
  @NonNull
  public final ViewholderEnrouteEstimateBubbleBinding pinView;

  @NonNull
  public final AppTextView scheduleText;

  /**
   * Private, so only bind creates instances, after each lookup has returned a view.
   */
  private ScreenTherapistEnRouteBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppointmentSelectViewHolder basketContainer,
      @NonNull AppTextView bookingProfileName, @NonNull LinearLayout controlsSection,
      @NonNull AppTextView headerTitle, @NonNull SVGImageView homeButton,
      @NonNull FrameLayout mapContainer, @NonNull ViewholderEnrouteEstimateBubbleBinding pinView,
      @NonNull AppTextView scheduleText) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
    this.bookingProfileName = bookingProfileName;
    this.controlsSection = controlsSection;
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
  public static ScreenTherapistEnRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTherapistEnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than parent, which bind
    // requires. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.screen_therapist_en_route, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTherapistEnRouteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // findChildViewById is generic, so the declared type here acts as an unchecked cast. A view
      // of another class under this ID fails with ClassCastException rather than a missing-view
      // error.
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

      id = R.id.controlsSection;
      LinearLayout controlsSection = ViewBindings.findChildViewById(rootView, id);
      if (controlsSection == null) {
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
      // Looked up as a plain View because it is handed to another binding's bind instead of being
      // stored directly.
      View pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }
      // Runs before the scheduleText lookup, so any exception from this call surfaces ahead of a
      // missing scheduleText.
      ViewholderEnrouteEstimateBubbleBinding pinViewBinding = ViewholderEnrouteEstimateBubbleBinding.bind(pinView);

      id = R.id.scheduleText;
      AppTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // The nested pinViewBinding is stored in place of the raw pin view, and the cast requires a
      // SlidingLinearLayout root.
      return new ScreenTherapistEnRouteBinding((SlidingLinearLayout) rootView, basketContainer,
          bookingProfileName, controlsSection, headerTitle, homeButton, mapContainer,
          pinViewBinding, scheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first ID whose lookup returned null, in the order the checks above run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

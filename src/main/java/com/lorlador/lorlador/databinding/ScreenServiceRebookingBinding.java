/*
 * Binds the screen_service_rebooking layout, whose root is a SlidingLinearLayout, to typed final
 * fields for a header, a basket container, a cancel label and three SVG image views. The inflate
 * overloads build the tree and pass it to bind. bind looks up the seven children in a fixed order
 * and constructs the binding only if each is present. Otherwise it throws a NullPointerException
 * with the resource name of the first missing ID. The root is reachable only through getRoot.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenServiceRebookingBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppointmentSelectViewHolder basketContainer;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final AppTextView cancel;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final SVGImageView mapView;

  @NonNull
  public final SVGImageView searchView;

  /**
   * Private, so every binding comes from bind with all seven children found; it only stores its
   * arguments.
   */
  private ScreenServiceRebookingBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppointmentSelectViewHolder basketContainer,
      @NonNull AppTextView bookingProfileName, @NonNull AppTextView cancel,
      @NonNull AppTextView headerTitle, @NonNull SVGImageView homeButton,
      @NonNull SVGImageView mapView, @NonNull SVGImageView searchView) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
    this.bookingProfileName = bookingProfileName;
    this.cancel = cancel;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.mapView = mapView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceRebookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceRebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; attachment follows separately, and fails at
    // addView when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.screen_service_rebooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceRebookingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing child's ID.
    int id;
    missingId: {
      id = R.id.basketContainer;
      // Lookups search only beneath rootView. The first null wins: if basketContainer,
      // bookingProfileName and cancel are found but headerTitle is not, id is R.id.headerTitle
      // when the block is left.
      AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketContainer == null) {
        break missingId;
      }

      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.mapView;
      SVGImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SVGImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a non-SlidingLinearLayout root throws
      // ClassCastException here.
      return new ScreenServiceRebookingBinding((SlidingLinearLayout) rootView, basketContainer,
          bookingProfileName, cancel, headerTitle, homeButton, mapView, searchView);
    }
    // Reached only through a break; maps the integer id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

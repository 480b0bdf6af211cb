/*
 * Binds R.layout.viewholder_booking_item, a LinearLayout root with thirteen required children.
 * These include a ProgressBar and four FrameLayout status views. inflate builds the layout and
 * passes the root to bind, which checks every child in field order before building the binding.
 * Nothing here changes visibility or content: the fields only expose the views. Which status view
 * is shown, and what the texts say, is left to the caller. A missing child stops binding with a
 * NullPointerException naming it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderBookingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addOnIcon;

  @NonNull
  public final LinearLayout addonContainer;

  @NonNull
  public final AppTextView addonDetails;

  @NonNull
  public final AppTextView bookingOption;

  @NonNull
  public final ProgressBar estimateViewLoader;

  @NonNull
  public final AppTextView plus;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final AppTextView serviceDetails;

  @NonNull
  public final ImageView serviceIcon;

  /**
   * statusCancelled, statusFailed, statusFound and statusLocating are four separate views, each
   * looked up on its own. Any one of them missing fails the whole bind.
   */
  @NonNull
  public final FrameLayout statusCancelled;

  @NonNull
  public final FrameLayout statusFailed;

  @NonNull
  public final FrameLayout statusFound;

  @NonNull
  public final FrameLayout statusLocating;

  /**
   * The constructor is private, so an instance exists only after bind has found all thirteen
   * children.
   */
  private ViewholderBookingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addOnIcon, @NonNull LinearLayout addonContainer,
      @NonNull AppTextView addonDetails, @NonNull AppTextView bookingOption,
      @NonNull ProgressBar estimateViewLoader, @NonNull AppTextView plus,
      @NonNull AppTextView profileName, @NonNull AppTextView serviceDetails,
      @NonNull ImageView serviceIcon, @NonNull FrameLayout statusCancelled,
      @NonNull FrameLayout statusFailed, @NonNull FrameLayout statusFound,
      @NonNull FrameLayout statusLocating) {
    this.rootView = rootView;
    this.addOnIcon = addOnIcon;
    this.addonContainer = addonContainer;
    this.addonDetails = addonDetails;
    this.bookingOption = bookingOption;
    this.estimateViewLoader = estimateViewLoader;
    this.plus = plus;
    this.profileName = profileName;
    this.serviceDetails = serviceDetails;
    this.serviceIcon = serviceIcon;
    this.statusCancelled = statusCancelled;
    this.statusFailed = statusFailed;
    this.statusFound = statusFound;
    this.statusLocating = statusLocating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the view is
    // added by hand below. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_booking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBookingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order, and the first null exits with id pointing at it. If
    // statusFound and statusLocating were both absent, eleven lookups succeed first and
    // statusFound is named, since it is checked before statusLocating.
    missingId: {
      id = R.id.addOnIcon;
      LinearLayout addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.addonContainer;
      LinearLayout addonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonContainer == null) {
        break missingId;
      }

      id = R.id.addonDetails;
      AppTextView addonDetails = ViewBindings.findChildViewById(rootView, id);
      if (addonDetails == null) {
        break missingId;
      }

      id = R.id.bookingOption;
      AppTextView bookingOption = ViewBindings.findChildViewById(rootView, id);
      if (bookingOption == null) {
        break missingId;
      }

      id = R.id.estimateViewLoader;
      // The generic result is cast at this assignment, so a non-ProgressBar view under this id
      // throws ClassCastException rather than being reported as missing.
      ProgressBar estimateViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (estimateViewLoader == null) {
        break missingId;
      }

      id = R.id.plus;
      AppTextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.serviceDetails;
      AppTextView serviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetails == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.statusCancelled;
      FrameLayout statusCancelled = ViewBindings.findChildViewById(rootView, id);
      if (statusCancelled == null) {
        break missingId;
      }

      id = R.id.statusFailed;
      FrameLayout statusFailed = ViewBindings.findChildViewById(rootView, id);
      if (statusFailed == null) {
        break missingId;
      }

      id = R.id.statusFound;
      FrameLayout statusFound = ViewBindings.findChildViewById(rootView, id);
      if (statusFound == null) {
        break missingId;
      }

      id = R.id.statusLocating;
      FrameLayout statusLocating = ViewBindings.findChildViewById(rootView, id);
      if (statusLocating == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child is found. A different root type
      // fails here with ClassCastException.
      return new ViewholderBookingItemBinding((LinearLayout) rootView, addOnIcon, addonContainer,
          addonDetails, bookingOption, estimateViewLoader, plus, profileName, serviceDetails,
          serviceIcon, statusCancelled, statusFailed, statusFound, statusLocating);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

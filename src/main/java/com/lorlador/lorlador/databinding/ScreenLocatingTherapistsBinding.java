/*
 * Binds the therapist locating layout, exposing fourteen child views as typed, non-null fields
 * plus the root. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind resolves each child id in the order the fields are declared and
 * stops at the first one not found. It then throws an exception naming that id, so a caller never
 * gets a partly filled binding. When every lookup succeeds, bind casts the root to
 * SlidingLinearLayout and builds the instance through the private constructor.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * Holds references into one inflated tree; a new binding comes from inflate or bind each time, and
 * nothing here caches views across calls.
 */
public final class ScreenLocatingTherapistsBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppTextView bookAnyoneButton;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final LinearLayout bookingView;

  @NonNull
  public final AppTextView cancelBookingButton;

  @NonNull
  public final LinearLayout favoritesListView;

  @NonNull
  public final ScrollView favoritesView;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final SVGImageView mapView;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final LinearLayout noFaveTherapistAvailableView;

  @NonNull
  public final AppTextView notifyMeButton;

  @NonNull
  public final SVGImageView searchView;

  @NonNull
  public final AppTextView title;

  /**
   * Private so that only bind can create an instance, after all fourteen lookups succeeded.
   */
  private ScreenLocatingTherapistsBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppTextView bookAnyoneButton, @NonNull AppTextView bookingProfileName,
      @NonNull LinearLayout bookingView, @NonNull AppTextView cancelBookingButton,
      @NonNull LinearLayout favoritesListView, @NonNull ScrollView favoritesView,
      @NonNull AppTextView headerTitle, @NonNull SVGImageView homeButton,
      @NonNull SVGImageView mapView, @NonNull AppTextView message,
      @NonNull LinearLayout noFaveTherapistAvailableView, @NonNull AppTextView notifyMeButton,
      @NonNull SVGImageView searchView, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.bookAnyoneButton = bookAnyoneButton;
    this.bookingProfileName = bookingProfileName;
    this.bookingView = bookingView;
    this.cancelBookingButton = cancelBookingButton;
    this.favoritesListView = favoritesListView;
    this.favoritesView = favoritesView;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.mapView = mapView;
    this.message = message;
    this.noFaveTherapistAvailableView = noFaveTherapistAvailableView;
    this.notifyMeButton = notifyMeButton;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocatingTherapistsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocatingTherapistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent gives the root proper layout parameters without adding it;
    // adding is handled just below.
    View root = inflater.inflate(R.layout.screen_locating_therapists, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocatingTherapistsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block ends at the first null lookup, leaving id set to the id that failed; the
    // lookups after it never run. For example, if message and title are both missing, message is
    // reported because it comes first.
    missingId: {
      id = R.id.bookAnyoneButton;
      AppTextView bookAnyoneButton = ViewBindings.findChildViewById(rootView, id);
      if (bookAnyoneButton == null) {
        break missingId;
      }

      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.bookingView;
      LinearLayout bookingView = ViewBindings.findChildViewById(rootView, id);
      if (bookingView == null) {
        break missingId;
      }

      id = R.id.cancelBookingButton;
      AppTextView cancelBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingButton == null) {
        break missingId;
      }

      id = R.id.favoritesListView;
      LinearLayout favoritesListView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesListView == null) {
        break missingId;
      }

      id = R.id.favoritesView;
      ScrollView favoritesView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesView == null) {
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

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noFaveTherapistAvailableView;
      LinearLayout noFaveTherapistAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (noFaveTherapistAvailableView == null) {
        break missingId;
      }

      id = R.id.notifyMeButton;
      AppTextView notifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      SVGImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; a root that is not a
      // SlidingLinearLayout makes this cast throw ClassCastException.
      return new ScreenLocatingTherapistsBinding((SlidingLinearLayout) rootView, bookAnyoneButton,
          bookingProfileName, bookingView, cancelBookingButton, favoritesListView, favoritesView,
          headerTitle, homeButton, mapView, message, noFaveTherapistAvailableView, notifyMeButton,
          searchView, title);
    }
    // Reached only through a break; id is the last id assigned, which is the one that failed.
    // getResourceName gives its full name, such as com.lorlador.lorlador:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message rather than an exception type of its own; callers
    // catching it cannot tell which view was missing except from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

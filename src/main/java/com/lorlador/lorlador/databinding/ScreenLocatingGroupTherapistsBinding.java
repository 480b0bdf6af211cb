/*
 * Binds the group therapist locating layout by finding five child views and exposing them as typed
 * fields. inflate builds the view tree and passes its root to bind. bind checks each id in turn
 * and constructs the binding only when all five are present. Otherwise it throws with the name of
 * the first id it could not find. getRoot returns the root cast to SlidingLinearLayout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * The fields are final and set once in the constructor, so they keep pointing at the views found
 * during bind.
 */
public final class ScreenLocatingGroupTherapistsBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final AppTextView groupCancelButton;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final ListView listView;

  private ScreenLocatingGroupTherapistsBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppTextView bookingProfileName, @NonNull AppTextView groupCancelButton,
      @NonNull AppTextView headerTitle, @NonNull SVGImageView homeButton,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.bookingProfileName = bookingProfileName;
    this.groupCancelButton = groupCancelButton;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocatingGroupTherapistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so the root's layout_ attributes stay unresolved until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocatingGroupTherapistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches; attachment happens
    // below only when asked.
    View root = inflater.inflate(R.layout.screen_locating_group_therapists, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocatingGroupTherapistsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // On the first missing view, the break leaves id set to that view's id and skips the
    // constructor. With listView absent and the other four present, the message names listView.
    missingId: {
      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.groupCancelButton;
      AppTextView groupCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (groupCancelButton == null) {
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a SlidingLinearLayout, or this cast throws ClassCastException.
      return new ScreenLocatingGroupTherapistsBinding((SlidingLinearLayout) rootView,
          bookingProfileName, groupCancelButton, headerTitle, homeButton, listView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

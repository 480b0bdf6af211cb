/*
 * Gives typed, non-null access to the twelve required child views of the screen_location_add_hotel
 * layout, including five AppEditText inputs, a notes RecyclerView and the save, delete and close
 * controls. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by ID in a fixed order. It either throws on the first one missing or returns one
 * binding holding them all, whose getRoot gives the SlidingCoordinatorLayout to display.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * An instance exists only after bind has found every view, so the public fields need no null
 * checks; they are final, so a freshly inflated layout needs a new binding.
 */
public final class ScreenLocationAddHotelBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppEditText address;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final AppEditText guestName;

  @NonNull
  public final AppEditText hotelName;

  @NonNull
  public final AppEditText label;

  @NonNull
  public final RecyclerView notesRecycler;

  @NonNull
  public final AppEditText roomNo;

  @NonNull
  public final AppButton save;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ScreenLocationAddHotelBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppEditText address, @NonNull LorladorAppBarLayout appBar,
      @NonNull FrameLayout closeButton, @NonNull FrameLayout delete,
      @NonNull AppEditText guestName, @NonNull AppEditText hotelName, @NonNull AppEditText label,
      @NonNull RecyclerView notesRecycler, @NonNull AppEditText roomNo, @NonNull AppButton save,
      @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.delete = delete;
    this.guestName = guestName;
    this.hotelName = hotelName;
    this.label = label;
    this.notesRecycler = notesRecycler;
    this.roomNo = roomNo;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationAddHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationAddHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps root as the inflated layout: with true
    // the inflater would return parent, and bind would search the wrong tree. Giving parent still
    // lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.screen_location_add_hotel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationAddHotelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the ID that failed; lookup
      // order therefore decides which view is reported when several are missing.
      id = R.id.address;
      // findChildViewById searches below rootView and returns null when no view has the ID; a view
      // of another class under that ID fails with ClassCastException instead.
      AppEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Example: with address found but no appBar, the break leaves id equal to R.id.appBar, the
      // remaining ten lookups are skipped, and the error names appBar.
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guest_name;
      AppEditText guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      AppEditText hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.label;
      AppEditText label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.notesRecycler;
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      id = R.id.room_no;
      AppEditText roomNo = ViewBindings.findChildViewById(rootView, id);
      if (roomNo == null) {
        break missingId;
      }

      id = R.id.save;
      AppButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If rootView is not a SlidingCoordinatorLayout, this cast throws ClassCastException even
      // though every child was found.
      return new ScreenLocationAddHotelBinding((SlidingCoordinatorLayout) rootView, address,
          appBar, closeButton, delete, guestName, hotelName, label, notesRecycler, roomNo, save,
          title, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

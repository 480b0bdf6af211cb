/*
 * Binds the screen_location_request layout: a SlidingFrameLayout root and eleven required
 * children, made up of text views, image views and one LinearLayout. inflate creates the tree and
 * defers to bind. bind resolves every id in field order and constructs the holder only if none is
 * missing; otherwise it throws with the first missing id. Every field is final, so a new view tree
 * needs a new bind call rather than reassigning fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenLocationRequestBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppTextView btnAgree;

  @NonNull
  public final AppTextView btnEnterLocation;

  @NonNull
  public final AppTextView change;

  @NonNull
  public final AppTextView lastLocation;

  @NonNull
  public final AppCompatImageView lastLocationIcon;

  @NonNull
  public final AppTextView lastLocationLabel;

  /**
   * Each lastLocation view is looked up by its own id starting from the root, so bind does not
   * check whether the other three sit inside this layout.
   */
  @NonNull
  public final LinearLayout lastLocationLayout;

  @NonNull
  public final AppTextView locationDesc;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppTextView titleDesc;

  @NonNull
  public final AppTextView titleMenu;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are positional and eight of them are AppTextView, so reordering parameters without
   * matching the call in bind puts views in the wrong fields with no compile error.
   */
  private ScreenLocationRequestBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppTextView btnAgree, @NonNull AppTextView btnEnterLocation,
      @NonNull AppTextView change, @NonNull AppTextView lastLocation,
      @NonNull AppCompatImageView lastLocationIcon, @NonNull AppTextView lastLocationLabel,
      @NonNull LinearLayout lastLocationLayout, @NonNull AppTextView locationDesc,
      @NonNull AppCompatImageView locationIcon, @NonNull AppTextView titleDesc,
      @NonNull AppTextView titleMenu) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnEnterLocation = btnEnterLocation;
    this.change = change;
    this.lastLocation = lastLocation;
    this.lastLocationIcon = lastLocationIcon;
    this.lastLocationLabel = lastLocationLabel;
    this.lastLocationLayout = lastLocationLayout;
    this.locationDesc = locationDesc;
    this.locationIcon = locationIcon;
    this.titleDesc = titleDesc;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no parent-made layout params.
   */
  @NonNull
  public static ScreenLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so attaching is done only by the addView call below. A true
   * attachToParent with a null parent fails at that call.
   */
  @NonNull
  public static ScreenLocationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_location_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that cannot be found, so the error names only that one, even if later
   * views are also absent.
   */
  @NonNull
  public static ScreenLocationRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAgree;
      // Assigning the generic lookup result to AppTextView casts it, so an id that matches a view
      // of another type throws ClassCastException instead of breaking out.
      AppTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnEnterLocation;
      AppTextView btnEnterLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLocation == null) {
        break missingId;
      }

      id = R.id.change;
      AppTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.lastLocation;
      AppTextView lastLocation = ViewBindings.findChildViewById(rootView, id);
      if (lastLocation == null) {
        break missingId;
      }

      id = R.id.lastLocationIcon;
      AppCompatImageView lastLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationIcon == null) {
        break missingId;
      }

      id = R.id.lastLocationLabel;
      AppTextView lastLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationLabel == null) {
        break missingId;
      }

      // Example: if the first six lookups succeed and lastLocationLayout is absent, id still holds
      // R.id.lastLocationLayout at the break, and the four later lookups never run.
      id = R.id.lastLocationLayout;
      LinearLayout lastLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationLayout == null) {
        break missingId;
      }

      id = R.id.locationDesc;
      AppTextView locationDesc = ViewBindings.findChildViewById(rootView, id);
      if (locationDesc == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      AppTextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.titleMenu;
      AppTextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children are found; a root that is not a
      // SlidingFrameLayout throws ClassCastException here.
      return new ScreenLocationRequestBinding((SlidingFrameLayout) rootView, btnAgree,
          btnEnterLocation, change, lastLocation, lastLocationIcon, lastLocationLabel,
          lastLocationLayout, locationDesc, locationIcon, titleDesc, titleMenu);
    }
    // Resolves the stored id to its resource name for the message; an id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

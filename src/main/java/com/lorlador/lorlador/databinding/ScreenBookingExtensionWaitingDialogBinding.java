/*
 * Wraps a view tree inflated from the screen_booking_extension_waiting_dialog layout and keeps
 * direct references to its ScrollView root and six child views, so callers skip repeated id
 * lookups. Both inflate overloads end in bind. bind finds every child by id and builds the
 * instance only when all six are present; otherwise it throws and names the first missing id. The
 * private constructor sets every field once, so a binding always reflects the tree it was made
 * from.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenBookingExtensionWaitingDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout bgHeader;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView duration;

  @NonNull
  public final SVGImageView iconHeader;

  @NonNull
  public final AppTextView price;

  private ScreenBookingExtensionWaitingDialogBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout bgHeader, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout container, @NonNull AppTextView duration,
      @NonNull SVGImageView iconHeader, @NonNull AppTextView price) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.closeButton = closeButton;
    this.container = container;
    this.duration = duration;
    this.iconHeader = iconHeader;
    this.price = price;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBookingExtensionWaitingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root takes no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBookingExtensionWaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind receives the layout root itself rather than the parent that inflate would return.
    // Passing true with a null parent fails at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.screen_booking_extension_waiting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBookingExtensionWaitingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgHeader;
      FrameLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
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

      id = R.id.duration;
      AppTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iconHeader;
      SVGImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      id = R.id.price;
      AppTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast requires the given view to be a
      // ScrollView, so any other root type throws ClassCastException.
      return new ScreenBookingExtensionWaitingDialogBinding((ScrollView) rootView, bgHeader,
          closeButton, container, duration, iconHeader, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty scheduled-booking layout, a LinearLayout root holding an SVGImageView and an
 * AppTextView. Inflating builds the view tree, and bind resolves both children by id, first
 * imgEmpty and then txtEmpty. If either is absent, bind throws with that view's resource name
 * instead of returning.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewScheduledBookingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView imgEmpty;

  @NonNull
  public final AppTextView txtEmpty;

  /**
   * Reached only from bind once both children are known to be non-null.
   */
  private ViewScheduledBookingEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView imgEmpty, @NonNull AppTextView txtEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledBookingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduledBookingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root rather than the parent because attachToRoot is false
    // here.
    View root = inflater.inflate(R.layout.view_scheduled_booking_empty, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduledBookingEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgEmpty;
      SVGImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewScheduledBookingEmptyBinding((LinearLayout) rootView, imgEmpty, txtEmpty);
    }
    // With imgEmpty present and txtEmpty absent, id is R.id.txtEmpty here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

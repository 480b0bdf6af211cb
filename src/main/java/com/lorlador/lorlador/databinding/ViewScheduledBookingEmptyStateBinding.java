/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the binding root. inflate adds the layout's children to the parent and then
 * calls bind on the parent, which finds btnSchedule and overlayEmptySchedule beneath it. There is
 * no overload without a parent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewScheduledBookingEmptyStateBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppTextView btnSchedule;

  @NonNull
  public final LinearLayout overlayEmptySchedule;

  private ViewScheduledBookingEmptyStateBinding(@NonNull View rootView,
      @NonNull AppTextView btnSchedule, @NonNull LinearLayout overlayEmptySchedule) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.overlayEmptySchedule = overlayEmptySchedule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledBookingEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the name "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.view_scheduled_booking_empty_state, parent);
    // bind gets parent, not the inflate result, so lookups cover every view under parent, not only
    // the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewScheduledBookingEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSchedule;
      AppTextView btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.overlayEmptySchedule;
      LinearLayout overlayEmptySchedule = ViewBindings.findChildViewById(rootView, id);
      if (overlayEmptySchedule == null) {
        break missingId;
      }

      // No cast is needed, since the root stays a View.
      return new ViewScheduledBookingEmptyStateBinding(rootView, btnSchedule, overlayEmptySchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

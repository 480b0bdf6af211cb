/*
 * Holds typed references to the views of the booking schedule notification layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves seven required child ids in a fixed order and throws on the first one absent, so a
 * returned binding never has a null field. Callers reach each view through the final public fields
 * and the whole item through getRoot.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderMainNotifBookingScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout before building an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView close;

  @NonNull
  public final ImageView iconAddOn;

  @NonNull
  public final ImageView iconService;

  @NonNull
  public final SVGImageView notifIcon;

  @NonNull
  public final AppTextView notifMessage;

  @NonNull
  public final AppTextView notifTitle;

  @NonNull
  public final AppTextView viewBookingDetails;

  /**
   * Only bind calls this, and only after every argument passed its null check.
   */
  private ViewholderMainNotifBookingScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView close, @NonNull ImageView iconAddOn, @NonNull ImageView iconService,
      @NonNull SVGImageView notifIcon, @NonNull AppTextView notifMessage,
      @NonNull AppTextView notifTitle, @NonNull AppTextView viewBookingDetails) {
    this.rootView = rootView;
    this.close = close;
    this.iconAddOn = iconAddOn;
    this.iconService = iconService;
    this.notifIcon = notifIcon;
    this.notifMessage = notifMessage;
    this.notifTitle = notifTitle;
    this.viewBookingDetails = viewBookingDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMainNotifBookingScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainNotifBookingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.viewholder_main_notif_booking_schedule, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMainNotifBookingScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported; for example, if both iconService
      // and notifTitle are missing, the exception names iconService.
      id = R.id.close;
      AppTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iconAddOn;
      // iconAddOn and iconService are read as plain ImageView, so any ImageView subclass with
      // these ids passes the lookup.
      ImageView iconAddOn = ViewBindings.findChildViewById(rootView, id);
      if (iconAddOn == null) {
        break missingId;
      }

      id = R.id.iconService;
      ImageView iconService = ViewBindings.findChildViewById(rootView, id);
      if (iconService == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      SVGImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.notifMessage;
      AppTextView notifMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifMessage == null) {
        break missingId;
      }

      id = R.id.notifTitle;
      AppTextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      id = R.id.viewBookingDetails;
      AppTextView viewBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingDetails == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ViewholderMainNotifBookingScheduleBinding((LinearLayout) rootView, close, iconAddOn,
          iconService, notifIcon, notifMessage, notifTitle, viewBookingDetails);
    }
    // id still holds the lookup that failed; getResourceName turns that int into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id, so fixing one id can reveal the next one
    // missing on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

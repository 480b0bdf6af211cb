/*
 * Finds the message text, the two icons and the booking-details view in the item view, assigns
 * them to the view holder, and sends taps on the details view to viewBookingDetailsClicked. The
 * parent binding runs first, so the close button is wired as well. Unbind reverses these steps: it
 * nulls the fields, detaches the click listener and then delegates to the parent.
 */
package com.lorlador.lorlador.notifications.overlay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BookingScheduleMainNotificationViewHolder_ViewBinding extends MainNotificationViewHolder_ViewBinding {
  private BookingScheduleMainNotificationViewHolder target;

  /**
   * Held apart from the target's field so that unbind can still remove the listener after the
   * target reference is dropped.
   */
  private View bookingDetailsView;

  public BookingScheduleMainNotificationViewHolder_ViewBinding(
      final BookingScheduleMainNotificationViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.notifMessage = Utils.findRequiredViewAsType(source, R.id.notifMessage, "field 'notifMessage'", TextView.class);
    target.iconService = Utils.findRequiredViewAsType(source, R.id.iconService, "field 'iconService'", ImageView.class);
    target.iconAddOn = Utils.findRequiredViewAsType(source, R.id.iconAddOn, "field 'iconAddOn'", ImageView.class);
    // findRequiredView throws if the id is absent, so the item layout must contain
    // viewBookingDetails.
    View view = Utils.findRequiredView(source, R.id.viewBookingDetails, "field 'viewBookingDetails' and method 'viewBookingDetailsClicked'");
    target.viewBookingDetails = view;
    bookingDetailsView = view;
    // A debouncing listener, so a quick double tap calls viewBookingDetailsClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewBookingDetailsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingScheduleMainNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifMessage = null;
    target.iconService = null;
    target.iconAddOn = null;
    target.viewBookingDetails = null;

    // Removing the listener keeps a later tap from calling into a holder whose views are already
    // cleared.
    bookingDetailsView.setOnClickListener(null);
    bookingDetailsView = null;

    super.unbind();
  }
}

/*
 * Fills a claims list item's fields from its item view. These are the text views for the label,
 * id, issue date, expiry date, schedule date, administered date, administered-by and status, and
 * the containers wrapped around the schedule, administered and booking-status rows. No click
 * handlers are attached. unbind clears every field it set and throws if it is called a second
 * time.
 */
package com.lorlador.lorlador.menu.medical.screen.maxicare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MaxicareClaimsViewHolder_ViewBinding implements Unbinder {
  private MaxicareClaimsViewHolder target;

  public MaxicareClaimsViewHolder_ViewBinding(MaxicareClaimsViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the item layout must contain all twelve ids. A missing id or a
    // wrong view type throws when the item is bound.
    target.txtLoaLabel = Utils.findRequiredViewAsType(source, R.id.txtLoaLabel, "field 'txtLoaLabel'", TextView.class);
    target.txtLoaId = Utils.findRequiredViewAsType(source, R.id.txtLoaId, "field 'txtLoaId'", TextView.class);
    target.txtDateIssued = Utils.findRequiredViewAsType(source, R.id.txtDateIssued, "field 'txtDateIssued'", TextView.class);
    target.txtExpirationDate = Utils.findRequiredViewAsType(source, R.id.txtExpirationDate, "field 'txtExpirationDate'", TextView.class);
    // Bound as a ViewGroup, not a TextView, because this is the row container, so the holder can
    // change the whole row and not just its text.
    target.scheduledDateView = Utils.findRequiredViewAsType(source, R.id.scheduledDateView, "field 'scheduledDateView'", ViewGroup.class);
    target.txtScheduleDate = Utils.findRequiredViewAsType(source, R.id.txtScheduleDate, "field 'txtScheduleDate'", TextView.class);
    target.administeredDateView = Utils.findRequiredViewAsType(source, R.id.administeredDateView, "field 'administeredDateView'", ViewGroup.class);
    target.txtAdministeredDate = Utils.findRequiredViewAsType(source, R.id.txtAdministeredDate, "field 'txtAdministeredDate'", TextView.class);
    target.administeredByView = Utils.findRequiredViewAsType(source, R.id.administeredByView, "field 'administeredByView'", ViewGroup.class);
    target.txtAdministeredBy = Utils.findRequiredViewAsType(source, R.id.txtAdministeredBy, "field 'txtAdministeredBy'", TextView.class);
    target.bookingStatusView = Utils.findRequiredViewAsType(source, R.id.bookingStatusView, "field 'bookingStatusView'", ViewGroup.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MaxicareClaimsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects any later call before a field is touched.
    this.target = null;

    // These are reset in the same order they were set, one for each field assigned in the
    // constructor.
    target.txtLoaLabel = null;
    target.txtLoaId = null;
    target.txtDateIssued = null;
    target.txtExpirationDate = null;
    target.scheduledDateView = null;
    target.txtScheduleDate = null;
    target.administeredDateView = null;
    target.txtAdministeredDate = null;
    target.administeredByView = null;
    target.txtAdministeredBy = null;
    target.bookingStatusView = null;
    target.txtStatus = null;
  }
}

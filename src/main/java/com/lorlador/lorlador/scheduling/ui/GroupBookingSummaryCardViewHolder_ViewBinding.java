/*
 * Binds the group summary card's seven view fields to views in an inflated row and releases them
 * again. The constructor resolves each id in source. unbind nulls every field and may be called
 * only once.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class GroupBookingSummaryCardViewHolder_ViewBinding implements Unbinder {
  private GroupBookingSummaryCardViewHolder target;

  public GroupBookingSummaryCardViewHolder_ViewBinding(
      GroupBookingSummaryCardViewHolder target, View source) {
    this.target = target;

    target.iconService = Utils.findRequiredViewAsType(source, R.id.iconService, "field 'iconService'", ImageView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
    target.txtBookingProfile = Utils.findRequiredViewAsType(source, R.id.txtBookingProfile, "field 'txtBookingProfile'", TextView.class);
    // btnConfirm is declared as a plain View, so it is found without a type check, but it must
    // still exist in the layout.
    target.btnConfirm = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind() {
    GroupBookingSummaryCardViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconService = null;
    target.txtDetails = null;
    target.txtStatus = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtBookingProfile = null;
    target.btnConfirm = null;
  }
}

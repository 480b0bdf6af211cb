/*
 * Binds the new-group card's view fields and connects btnConfirm to the holder's
 * btnConfirmClicked. unbind undoes both. unbind may run only once; a second call throws.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class NewGroupBookingSummaryCardViewHolder_ViewBinding implements Unbinder {
  private NewGroupBookingSummaryCardViewHolder target;

  /**
   * Kept apart from target.btnConfirm so that unbind can still reach the button and remove its
   * listener after the target's fields are nulled.
   */
  private View btnConfirmView;

  public NewGroupBookingSummaryCardViewHolder_ViewBinding(
      final NewGroupBookingSummaryCardViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.txtBookingProfile = Utils.findRequiredViewAsType(source, R.id.txtBookingProfile, "field 'txtBookingProfile'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.edgeContainer = Utils.findRequiredView(source, R.id.edgeContainer, "field 'edgeContainer'");
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClicked'");
    target.btnConfirm = view;
    btnConfirmView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls btnConfirmClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewGroupBookingSummaryCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtDetails = null;
    target.txtBookingProfile = null;
    target.txtStatus = null;
    target.edgeContainer = null;
    target.btnConfirm = null;

    // Removing the listener stops the button from calling into the released holder.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

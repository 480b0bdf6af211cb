/*
 * Links each view field of the booking card holder to the view with the matching id inside the
 * inflated source view. It also attaches a click listener on btnConfirm that calls
 * btnConfirmClicked. unbind reverses this by nulling every field and removing that click listener,
 * and it may run only once.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class NewScheduledBookingCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private NewScheduledBookingCardViewHolder target;

  /**
   * Kept separately so unbind can still remove the click listener after target.btnConfirm has been
   * nulled.
   */
  private View btnConfirmView;

  public NewScheduledBookingCardViewHolder_ViewBinding(final NewScheduledBookingCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change is detected when the holder is bound.
    target.iconService = Utils.findRequiredViewAsType(source, R.id.iconService, "field 'iconService'", ImageView.class);
    target.iconAddOn = Utils.findRequiredViewAsType(source, R.id.iconAddOn, "field 'iconAddOn'", ImageView.class);
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txtServiceType, "field 'txtServiceType'", TextView.class);
    target.txtBookingProfile = Utils.findRequiredViewAsType(source, R.id.txtBookingProfile, "field 'txtBookingProfile'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
    target.txtProviderGender = Utils.findRequiredViewAsType(source, R.id.txtProviderGender, "field 'txtProviderGender'", TextView.class);
    target.txtBookingPreference = Utils.findRequiredViewAsType(source, R.id.txtBookingPreference, "field 'txtBookingPreference'", TextView.class);
    target.iconProvdierGender = Utils.findRequiredViewAsType(source, R.id.iconProvdierGender, "field 'iconProvdierGender'", SVGImageView.class);
    target.iconBookingPreference = Utils.findRequiredViewAsType(source, R.id.iconBookingPreference, "field 'iconBookingPreference'", SVGImageView.class);
    target.bookingPrefContainer = Utils.findRequiredView(source, R.id.bookingPrefContainer, "field 'bookingPrefContainer'");
    target.providerInfoContainer = Utils.findRequiredView(source, R.id.providerInfoContainer, "field 'providerInfoContainer'");
    target.edgeContainer = Utils.findRequiredView(source, R.id.edgeContainer, "field 'edgeContainer'");
    // The confirm button is located once and used both as a field value and as the click source.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClicked'");
    target.btnConfirm = view;
    btnConfirmView = view;
    // The debouncing listener drops a rapid repeated tap, so a quick double tap calls
    // btnConfirmClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnConfirmClicked();
      }
    });
    target.cardContainer = Utils.findRequiredView(source, R.id.cardContainer, "field 'cardContainer'");
  }

  @Override
  public void unbind() {
    NewScheduledBookingCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconService = null;
    target.iconAddOn = null;
    target.txtServiceType = null;
    target.txtBookingProfile = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtProviderGender = null;
    target.txtBookingPreference = null;
    target.iconProvdierGender = null;
    target.iconBookingPreference = null;
    target.bookingPrefContainer = null;
    target.providerInfoContainer = null;
    target.edgeContainer = null;
    target.btnConfirm = null;
    target.cardContainer = null;

    // Removing the listener releases its reference to the holder.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

/*
 * Fills every view field of a HistoryServiceViewHolder from one row layout, and unbind sets them
 * all back to null. Lookups run in a fixed order, and the first missing or wrongly typed view
 * aborts the constructor, so the holder is either fully bound or not built at all. No listeners
 * are attached, so nothing else needs undoing. Fields looked up without a type are held as plain
 * View, which lets the layout use any widget class for them.
 */
package com.lorlador.lorlador.history.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class HistoryServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, so a second call is rejected.
   */
  private HistoryServiceViewHolder target;

  /**
   * source should be the row's root, and every ID below must resolve under it. This includes
   * start_time, end_time and amount, which the add-on row binding also uses; lookup stays confined
   * to this source.
   */
  public HistoryServiceViewHolder_ViewBinding(HistoryServiceViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns the view as View, so divider and the containers need no particular
    // widget class in the layout.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.serviceIcon = Utils.findRequiredViewAsType(source, R.id.serviceIcon, "field 'serviceIcon'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.sessionTime, "field 'sessionTime'", TextView.class);
    target.sessionForProfile = Utils.findRequiredViewAsType(source, R.id.sessionForProfile, "field 'sessionForProfile'", TextView.class);
    target.sessionLocation = Utils.findRequiredViewAsType(source, R.id.sessionLocation, "field 'sessionLocation'", TextView.class);
    target.sessionPromo = Utils.findRequiredViewAsType(source, R.id.sessionPromo, "field 'sessionPromo'", TextView.class);
    target.sessionStatus = Utils.findRequiredViewAsType(source, R.id.sessionStatus, "field 'sessionStatus'", TextView.class);
    target.providerIcon = Utils.findRequiredViewAsType(source, R.id.providerIcon, "field 'providerIcon'", ImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.providerName, "field 'providerName'", TextView.class);
    target.providerRating = Utils.findRequiredViewAsType(source, R.id.providerRating, "field 'providerRating'", TextView.class);
    // paymentContainer is cast-checked as a RelativeLayout, so changing that element to another
    // layout class makes binding throw.
    target.paymentContainer = Utils.findRequiredViewAsType(source, R.id.paymentContainer, "field 'paymentContainer'", RelativeLayout.class);
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.paymentIcon, "field 'paymentIcon'", ImageView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod, "field 'paymentMethod'", TextView.class);
    target.transactionSubtotal = Utils.findRequiredViewAsType(source, R.id.transactionSubtotal, "field 'transactionSubtotal'", TextView.class);
    // paymentRecycler must be an androidx RecyclerView. No adapter or layout manager is set here.
    target.paymentRecycler = Utils.findRequiredViewAsType(source, R.id.paymentRecycler, "field 'paymentRecycler'", RecyclerView.class);
    target.transactionDiscount = Utils.findRequiredViewAsType(source, R.id.transactionDiscount, "field 'transactionDiscount'", TextView.class);
    target.transactionTotal = Utils.findRequiredViewAsType(source, R.id.transactionTotal, "field 'transactionTotal'", TextView.class);
    target.numberProfile = Utils.findRequiredViewAsType(source, R.id.numberProfile, "field 'numberProfile'", TextView.class);
    target.massageTypeIcon = Utils.findRequiredViewAsType(source, R.id.massage_type_icon, "field 'massageTypeIcon'", ImageView.class);
    target.massageType = Utils.findRequiredViewAsType(source, R.id.massage_type, "field 'massageType'", TextView.class);
    target.plusIcon = Utils.findRequiredViewAsType(source, R.id.plusIcon, "field 'plusIcon'", ImageView.class);
    target.extrasContainer = Utils.findRequiredView(source, R.id.extrasContainer, "field 'extrasContainer'");
    // There are always exactly three extra image slots, and each is required, so the layout must
    // contain all three.
    target.extraView1 = Utils.findRequiredViewAsType(source, R.id.extraView1, "field 'extraView1'", ImageView.class);
    target.extraView2 = Utils.findRequiredViewAsType(source, R.id.extraView2, "field 'extraView2'", ImageView.class);
    target.extraView3 = Utils.findRequiredViewAsType(source, R.id.extraView3, "field 'extraView3'", ImageView.class);
    target.extrasText = Utils.findRequiredViewAsType(source, R.id.extrasText, "field 'extrasText'", TextView.class);
    target.serviceFormatName = Utils.findRequiredViewAsType(source, R.id.serviceFormatName, "field 'serviceFormatName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // Duration, extension, booking fee and package each bind a container and a value view
    // separately. The holder can then reach a whole row through its container and the text through
    // the value view.
    target.durationContainer = Utils.findRequiredView(source, R.id.durationContainer, "field 'durationContainer'");
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.extensionContainer = Utils.findRequiredView(source, R.id.extensionContainer, "field 'extensionContainer'");
    target.extension = Utils.findRequiredViewAsType(source, R.id.extension, "field 'extension'", TextView.class);
    target.bookingFeeContainer = Utils.findRequiredView(source, R.id.bookingFeeContainer, "field 'bookingFeeContainer'");
    target.bookingFeeText = Utils.findRequiredViewAsType(source, R.id.bookingFeeText, "field 'bookingFeeText'", TextView.class);
    target.packageContainer = Utils.findRequiredView(source, R.id.packageContainer, "field 'packageContainer'");
    target.packageText = Utils.findRequiredViewAsType(source, R.id.packageText, "field 'packageText'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.promo = Utils.findRequiredViewAsType(source, R.id.promo, "field 'promo'", TextView.class);
    target.tipContainer = Utils.findRequiredView(source, R.id.tipContainer, "field 'tipContainer'");
    // The five rating views are untyped and required, so all five must exist in the layout or
    // construction fails at the first missing one.
    target.rating1 = Utils.findRequiredView(source, R.id.rating1, "field 'rating1'");
    target.rating2 = Utils.findRequiredView(source, R.id.rating2, "field 'rating2'");
    target.rating3 = Utils.findRequiredView(source, R.id.rating3, "field 'rating3'");
    target.rating4 = Utils.findRequiredView(source, R.id.rating4, "field 'rating4'");
    target.rating5 = Utils.findRequiredView(source, R.id.rating5, "field 'rating5'");
  }

  @Override
  public void unbind() {
    HistoryServiceViewHolder target = this.target;
    // As in the other bindings, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears every field the constructor set. A field added to only one of the two lists
    // would either stay unset or keep a view reachable after unbind.
    target.divider = null;
    target.serviceIcon = null;
    target.serviceName = null;
    target.sessionTime = null;
    target.sessionForProfile = null;
    target.sessionLocation = null;
    target.sessionPromo = null;
    target.sessionStatus = null;
    target.providerIcon = null;
    target.providerName = null;
    target.providerRating = null;
    target.paymentContainer = null;
    target.paymentIcon = null;
    target.paymentMethod = null;
    target.transactionSubtotal = null;
    target.paymentRecycler = null;
    target.transactionDiscount = null;
    target.transactionTotal = null;
    target.numberProfile = null;
    target.massageTypeIcon = null;
    target.massageType = null;
    target.plusIcon = null;
    target.extrasContainer = null;
    target.extraView1 = null;
    target.extraView2 = null;
    target.extraView3 = null;
    target.extrasText = null;
    target.serviceFormatName = null;
    target.startTime = null;
    target.endTime = null;
    target.durationContainer = null;
    target.duration = null;
    target.extensionContainer = null;
    target.extension = null;
    target.bookingFeeContainer = null;
    target.bookingFeeText = null;
    target.packageContainer = null;
    target.packageText = null;
    target.amount = null;
    target.tip = null;
    target.promo = null;
    target.tipContainer = null;
    target.rating1 = null;
    target.rating2 = null;
    target.rating3 = null;
    target.rating4 = null;
    target.rating5 = null;
  }
}

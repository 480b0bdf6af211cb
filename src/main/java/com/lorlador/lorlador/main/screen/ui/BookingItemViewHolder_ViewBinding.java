/*
 * Looks up the twelve views of a BookingItemViewHolder in its row view, stores them in the
 * holder's fields and clears all of them in unbind. Text and image views are cast to their widget
 * types, and addOnIcon is cast to ViewGroup. plus, addonContainer and the four status views stay
 * plain View. The holder can read these fields only after the constructor has run.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BookingItemViewHolder_ViewBinding implements Unbinder {
  private BookingItemViewHolder target;

  public BookingItemViewHolder_ViewBinding(BookingItemViewHolder target, View source) {
    this.target = target;

    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.bookingOption = Utils.findRequiredViewAsType(source, R.id.bookingOption, "field 'bookingOption'", TextView.class);
    target.serviceIcon = Utils.findRequiredViewAsType(source, R.id.serviceIcon, "field 'serviceIcon'", ImageView.class);
    target.serviceDetails = Utils.findRequiredViewAsType(source, R.id.serviceDetails, "field 'serviceDetails'", TextView.class);
    target.plus = Utils.findRequiredView(source, R.id.plus, "field 'plus'");
    target.addonContainer = Utils.findRequiredView(source, R.id.addonContainer, "field 'addonContainer'");
    // addOnIcon is cast to ViewGroup, not ImageView, so the element with this id must be a
    // container; any other type makes this lookup throw.
    target.addOnIcon = Utils.findRequiredViewAsType(source, R.id.addOnIcon, "field 'addOnIcon'", ViewGroup.class);
    target.addonDetails = Utils.findRequiredViewAsType(source, R.id.addonDetails, "field 'addonDetails'", TextView.class);
    // One view is bound for each status (locating, found, failed and cancelled), and the layout
    // must contain every one of them.
    target.statusLocating = Utils.findRequiredView(source, R.id.statusLocating, "field 'statusLocating'");
    target.statusFound = Utils.findRequiredView(source, R.id.statusFound, "field 'statusFound'");
    target.statusFailed = Utils.findRequiredView(source, R.id.statusFailed, "field 'statusFailed'");
    target.statusCancelled = Utils.findRequiredView(source, R.id.statusCancelled, "field 'statusCancelled'");
  }

  @Override
  public void unbind() {
    BookingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.bookingOption = null;
    target.serviceIcon = null;
    target.serviceDetails = null;
    target.plus = null;
    target.addonContainer = null;
    target.addOnIcon = null;
    target.addonDetails = null;
    target.statusLocating = null;
    target.statusFound = null;
    target.statusFailed = null;
    target.statusCancelled = null;
  }
}

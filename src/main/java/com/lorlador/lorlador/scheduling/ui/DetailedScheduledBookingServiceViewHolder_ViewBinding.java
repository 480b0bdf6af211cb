/*
 * Connects the holder's view fields to views in an inflated row and later releases them. The
 * constructor looks up each id in source and assigns the result to the matching field of target.
 * unbind nulls every field so the holder no longer keeps the row's views. unbind may run only
 * once; a second call throws.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedScheduledBookingServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings have already been released.
   */
  private DetailedScheduledBookingServiceViewHolder target;

  public DetailedScheduledBookingServiceViewHolder_ViewBinding(
      DetailedScheduledBookingServiceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. Its message names the field.
    target.iconService = Utils.findRequiredViewAsType(source, R.id.iconService, "field 'iconService'", ImageView.class);
    target.iconAddOn = Utils.findRequiredViewAsType(source, R.id.iconAddOn, "field 'iconAddOn'", ImageView.class);
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txtServiceType, "field 'txtServiceType'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtBookingPreference = Utils.findRequiredViewAsType(source, R.id.txtBookingPreference, "field 'txtBookingPreference'", TextView.class);
    target.providerImageContainer = Utils.findRequiredViewAsType(source, R.id.providerImageContainer, "field 'providerImageContainer'", FrameLayout.class);
    target.imgProvider = Utils.findRequiredViewAsType(source, R.id.imgProvider, "field 'imgProvider'", CircleImageView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.imgFavorite, "field 'imgFavorite'", SVGImageView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedScheduledBookingServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the check above instead of running
    // again.
    this.target = null;

    target.iconService = null;
    target.iconAddOn = null;
    target.txtServiceType = null;
    target.txtDetails = null;
    target.txtStatus = null;
    target.txtBookingPreference = null;
    target.providerImageContainer = null;
    target.imgProvider = null;
    target.imgFavorite = null;
    target.txtAmount = null;
  }
}

/*
 * Binds seven views of an AppointmentItemViewHolder from its row view and nulls each of them in
 * unbind. Five are cast to TextView or SVGImageView, while inAppButtonWarning and rebookIndicator
 * stay plain View. The constructor must run before the holder reads these fields.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class AppointmentItemViewHolder_ViewBinding implements Unbinder {
  private AppointmentItemViewHolder target;

  public AppointmentItemViewHolder_ViewBinding(AppointmentItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the field text when the id is absent or
    // the view is not of the given class. A layout change therefore shows up when the row is
    // bound, not later as a null field.
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.itemNumber, "field 'itemNumber'", TextView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.inAppButtonWarning = Utils.findRequiredView(source, R.id.inAppButtonWarning, "field 'inAppButtonWarning'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SVGImageView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.serviceText, "field 'serviceText'", TextView.class);
    target.rebookIndicator = Utils.findRequiredView(source, R.id.rebookIndicator, "field 'rebookIndicator'");
  }

  @Override
  public void unbind() {
    AppointmentItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNumber = null;
    target.profileName = null;
    target.inAppButtonWarning = null;
    target.icon = null;
    target.stateText = null;
    target.serviceText = null;
    target.rebookIndicator = null;
  }
}

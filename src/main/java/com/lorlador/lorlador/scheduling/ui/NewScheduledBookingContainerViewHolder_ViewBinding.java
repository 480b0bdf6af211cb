/*
 * Links the container holder's parentContainer and container fields to the views with those ids in
 * the inflated source, and unbind clears them.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class NewScheduledBookingContainerViewHolder_ViewBinding implements Unbinder {
  private NewScheduledBookingContainerViewHolder target;

  public NewScheduledBookingContainerViewHolder_ViewBinding(
      NewScheduledBookingContainerViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'parentContainer'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewScheduledBookingContainerViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentContainer = null;
    target.container = null;
  }
}

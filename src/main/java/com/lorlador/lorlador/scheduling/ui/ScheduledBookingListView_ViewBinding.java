/*
 * Looks up eight child views of the scheduled-booking list view by id and stores them in its
 * fields, then nulls them again on unbind. No click handlers are attached, so unbind only clears
 * fields. As with the other bindings, calling unbind twice throws, because the first call sets
 * target to null.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.PopUpMessageView;

public class ScheduledBookingListView_ViewBinding implements Unbinder {
  private ScheduledBookingListView target;

  /**
   * The list view is its own root, so every id below must exist inside its own layout.
   */
  public ScheduledBookingListView_ViewBinding(ScheduledBookingListView target) {
    this(target, target);
  }

  public ScheduledBookingListView_ViewBinding(ScheduledBookingListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. barLeft and
    // barRight are checked only for presence and are stored as plain Views.
    target.popUp = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popUp'", PopUpMessageView.class);
    target.scheduledBookingContainer = Utils.findRequiredViewAsType(source, R.id.scheduledBookingContainer, "field 'scheduledBookingContainer'", LinearLayout.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.timeContainer, "field 'timeContainer'", LinearLayout.class);
    target.tabsContainer = Utils.findRequiredViewAsType(source, R.id.tabsContainer, "field 'tabsContainer'", LinearLayout.class);
    target.dimBackground = Utils.findRequiredViewAsType(source, R.id.dimBackground, "field 'dimBackground'", RelativeLayout.class);
    target.initialContainer = Utils.findRequiredViewAsType(source, R.id.initialContainer, "field 'initialContainer'", FrameLayout.class);
    target.barLeft = Utils.findRequiredView(source, R.id.barLeft, "field 'barLeft'");
    target.barRight = Utils.findRequiredView(source, R.id.barRight, "field 'barRight'");
  }

  @Override
  public void unbind() {
    // Clears the target field before nulling the view fields, so a repeated call hits the null
    // check instead of touching a released view.
    ScheduledBookingListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popUp = null;
    target.scheduledBookingContainer = null;
    target.timeContainer = null;
    target.tabsContainer = null;
    target.dimBackground = null;
    target.initialContainer = null;
    target.barLeft = null;
    target.barRight = null;
  }
}

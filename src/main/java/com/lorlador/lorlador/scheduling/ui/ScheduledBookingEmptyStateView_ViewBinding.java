/*
 * Attaches the schedule button's click handler for the empty-state view and detaches it on unbind.
 * target is the only shared state, and a second unbind throws because the first one sets target to
 * null.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScheduledBookingEmptyStateView_ViewBinding implements Unbinder {
  private ScheduledBookingEmptyStateView target;

  private View btnScheduleView;

  /**
   * Uses the view itself as the lookup root, so btnSchedule is searched in its own subtree.
   */
  public ScheduledBookingEmptyStateView_ViewBinding(ScheduledBookingEmptyStateView target) {
    this(target, target);
  }

  public ScheduledBookingEmptyStateView_ViewBinding(final ScheduledBookingEmptyStateView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSchedule, "method 'btnScheduleClicked'");
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnScheduleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Rejects a repeated unbind before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnScheduleView.setOnClickListener(null);
    btnScheduleView = null;
  }
}

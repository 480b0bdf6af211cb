/*
 * Binds the side bar's item container, version text, notification badges and ten tappable cells,
 * sending each cell's tap to its own handler on the screen. It implements Unbinder directly rather
 * than extending a base binding, so its constructor makes no super call and its unbind clears
 * everything itself. The corporate-health and scheduled-booking cells are stored both on the
 * screen and in private fields; the other eight live only in private fields. unbind nulls the
 * seven screen fields, then uses all ten private references to detach the listeners.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SideBarScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check there relies on this.
   */
  private SideBarScreen target;

  /**
   * Each of the ten fields below holds one tappable cell from construction until unbind, which
   * needs them to clear listeners on views the screen may not reference.
   */
  private View view7f09020f;

  private View view7f090593;

  private View view7f09030d;

  private View view7f090416;

  private View view7f0904ee;

  private View view7f090539;

  private View view7f0900f4;

  private View view7f0905e4;

  private View view7f090490;

  private View view7f090634;

  public SideBarScreen_ViewBinding(SideBarScreen target, View source) {
    this.target = target;

    // A layout missing any id below makes the constructor throw. Fields assigned before that point
    // stay set on the screen, because nothing rolls them back.
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", ViewGroup.class);
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.sidebar_version, "field 'mVersionView'", TextView.class);
    target.corporateHealthContainerCell = Utils.findRequiredView(source, R.id.corporate_health_cell, "field 'corporateHealthContainerCell' and method 'corporateHealthButtonClicked'");
    view7f09020f = target.corporateHealthContainerCell;
    // DebouncingOnClickListener shares one enabled flag across its instances. When several cells
    // are tapped in quick succession, only the first reaches its handler until the main thread
    // runs again.
    target.corporateHealthContainerCell.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.corporateHealthButtonClicked();
      }
    });
    target.corporateHealthNotification = Utils.findRequiredViewAsType(source, R.id.corporate_health_notification, "field 'corporateHealthNotification'", TextView.class);
    target.scheduledBookingCell = Utils.findRequiredView(source, R.id.scheduled_booking_cell, "field 'scheduledBookingCell' and method 'scheduledBookingButtonClicked'");
    view7f090593 = target.scheduledBookingCell;
    target.scheduledBookingCell.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scheduledBookingButtonClicked();
      }
    });
    target.scheduledBookingNotification = Utils.findRequiredViewAsType(source, R.id.scheduled_booking_notification, "field 'scheduledBookingNotification'", TextView.class);
    target.supportNotification = Utils.findRequiredViewAsType(source, R.id.support_notification, "field 'supportNotification'", TextView.class);
    // Reused for each of the eight handler-only cells; every value is copied to its private field
    // right after lookup, before the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.history_cell, "method 'historyButtonClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.historyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.locations_cell, "method 'locationsButtonClicked'");
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.locationsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_cell, "method 'paymentsButtonClicked'");
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.paymentsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.promos_cell, "method 'promosButtonClicked'");
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.promosButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_profiles_cell, "method 'bookingProfilesButtonClicked'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bookingProfilesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_cell, "method 'settingsButtonClicked'");
    view7f0905e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_cell, "method 'notificationsButtonClicked'");
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.notificationsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_cell, "method 'supportButtonClicked'");
    view7f090634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.supportButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SideBarScreen target = this.target;
    // Fails on a second call because the first one sets this.target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.mVersionView = null;
    target.corporateHealthContainerCell = null;
    target.corporateHealthNotification = null;
    target.scheduledBookingCell = null;
    target.scheduledBookingNotification = null;
    target.supportNotification = null;

    // Listeners are detached in the same order the cells were bound. With no base binding, nothing
    // else runs after the last one is cleared.
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f090634.setOnClickListener(null);
    view7f090634 = null;
  }
}

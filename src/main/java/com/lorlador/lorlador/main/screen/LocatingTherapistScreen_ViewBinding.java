/*
 * Binds ten views of a LocatingTherapistScreen to its fields and routes four buttons to its click
 * handlers. Three of those handlers receive the clicked view, while the home handler takes none.
 * Every lookup is required, so a layout missing any of these ids fails in the constructor.
 * unbind() reverses both halves: it nulls the ten fields, then detaches each listener through the
 * view reference the binding kept for it.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocatingTherapistScreen_ViewBinding implements Unbinder {
  private LocatingTherapistScreen target;

  /**
   * Each of these four view fields holds one clicked button only so that unbind() can remove its
   * listener. The screen itself gets no field for these buttons.
   */
  private View view7f0a003b;

  private View view7f0a0061;

  private View view7f0a002b;

  private View view7f0a007c;

  public LocatingTherapistScreen_ViewBinding(LocatingTherapistScreen target, View source) {
    this.target = target;

    // view is reused for every button lookup, and each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.bookingView = Utils.findRequiredView(source, R.id.bookingView, "field 'bookingView'");
    target.mapView = Utils.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.favoritesView = Utils.findRequiredView(source, R.id.favoritesView, "field 'favoritesView'");
    target.favoritesListView = Utils.findRequiredViewAsType(source, R.id.favoritesListView, "field 'favoritesListView'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.noFaveTherapistAvailableView = Utils.findRequiredView(source, R.id.noFaveTherapistAvailableView, "field 'noFaveTherapistAvailableView'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBookingButton, "method 'cancelBookingButtonClicked'");
    view7f0a003b = view;
    // clickedView is passed through so the handler can tell which view was tapped. The debouncing
    // base drops a click that arrives before the previous click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelBookingButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifyMeButton, "method 'notifyMeButtonClicked'");
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.notifyMeButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookAnyoneButton, "method 'bookAnyoneButtonClicked'");
    view7f0a002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bookAnyoneButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeButton, "method 'homeButtonClicked'");
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the three buttons above, the home handler is called with no argument.
        target.homeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocatingTherapistScreen target = this.target;
    // This throws on a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingView = null;
    target.mapView = null;
    target.searchView = null;
    target.title = null;
    target.favoritesView = null;
    target.favoritesListView = null;
    target.message = null;
    target.noFaveTherapistAvailableView = null;
    target.headerTitle = null;
    target.bookingProfileName = null;

    // Listeners are removed after the fields are nulled. Each listener holds the screen directly,
    // so leaving it attached would keep the screen reachable and its handlers callable after
    // unbind().
    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a002b.setOnClickListener(null);
    view7f0a002b = null;
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}

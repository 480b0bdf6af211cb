/*
 * Binds a LocationAddTypeScreen to its layout: one title view and four location-type buttons. Each
 * button is stored on the screen and routed through a debounced click listener to its own handler,
 * which receives the clicked view. unbind clears the screen's fields first, then detaches the
 * listeners through the copies this binding keeps.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationAddTypeScreen_ViewBinding implements Unbinder {
  private LocationAddTypeScreen target;

  /**
   * These are kept apart from the screen's fields because unbind nulls those fields first and
   * still needs the views to remove the listeners.
   */
  private View homeButtonView;
  private View condoButtonView;
  private View hotelButtonView;
  private View officeButtonView;

  public LocationAddTypeScreen_ViewBinding(final LocationAddTypeScreen target, View source) {
    this.target = target;

    // A plain View lookup does no cast, so any view type under these ids works, but a missing id
    // still throws.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    View view;
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeButton' and method 'homeButtonClicked'");
    target.homeButton = view;
    homeButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After one
    // click, further clicks on any bound button are ignored until the next main-thread frame, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condo_btn, "field 'condoButton' and method 'condoButtonClicked'");
    target.condoButton = view;
    condoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condoButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_btn, "field 'hotelButton' and method 'hotelButtonClicked'");
    target.hotelButton = view;
    hotelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotelButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_btn, "field 'officeButton' and method 'officeButtonClicked'");
    target.officeButton = view;
    officeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.officeButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationAddTypeScreen target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.homeButton = null;
    target.condoButton = null;
    target.hotelButton = null;
    target.officeButton = null;

    // Removing the listener drops the anonymous listener's reference to the old target.
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    condoButtonView.setOnClickListener(null);
    condoButtonView = null;
    hotelButtonView.setOnClickListener(null);
    hotelButtonView = null;
    officeButtonView.setOnClickListener(null);
    officeButtonView = null;
  }
}

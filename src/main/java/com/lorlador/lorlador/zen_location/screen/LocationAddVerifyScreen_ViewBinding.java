/*
 * Binds a LocationAddVerifyScreen to its layout. It sets two address text views, the details and
 * banner containers, and a search area with its list and progress view. It also wires three
 * clickable views for proceed, current location and search. The proceed and location buttons are
 * stored on the screen and call no-argument handlers, while the search button only gets a click
 * handler. unbind nulls the screen's fields and then removes the three listeners.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationAddVerifyScreen_ViewBinding implements Unbinder {
  private LocationAddVerifyScreen target;

  /**
   * These views hold listeners and are kept so unbind can detach them after the screen's fields
   * are cleared.
   */
  private View proceedButtonView;
  private View locationButtonView;
  private View searchButtonView;

  public LocationAddVerifyScreen_ViewBinding(final LocationAddVerifyScreen target, View source) {
    this.target = target;

    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.detailsContainer = Utils.findRequiredView(source, R.id.detailsContainer, "field 'detailsContainer'");
    // Only the banner container is cast, so the layout must have a ViewGroup under this id, while
    // the other containers accept any View.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.proceedButton, "field 'proceedButton' and method 'proceedButtonClicked'");
    target.proceedButton = view;
    proceedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.proceedButtonClicked();
      }
    });
    target.proceedButtonIcon = Utils.findRequiredView(source, R.id.proceedButtonIcon, "field 'proceedButtonIcon'");
    view = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton' and method 'locationButtonClicked'");
    target.locationButton = view;
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationButtonClicked();
      }
    });
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchList'", ListView.class);

    target.searchProgress = Utils.findRequiredView(source, R.id.searchProgress, "field 'searchProgress'");
    // The description names only a method, so no screen field receives this view, and
    // searchButtonView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'searchButtonClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationAddVerifyScreen target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address1 = null;
    target.address2 = null;
    target.detailsContainer = null;
    target.bannerContainer = null;
    target.proceedButton = null;
    target.proceedButtonIcon = null;
    target.locationButton = null;
    target.searchContainer = null;
    target.searchList = null;
    target.searchProgress = null;

    // By this point the target's fields are null, so these binding fields are the only path to the
    // views for removing their listeners.
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}

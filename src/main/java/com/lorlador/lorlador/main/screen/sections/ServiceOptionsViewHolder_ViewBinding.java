/*
 * Binds the service selection screen's views from a root view into a ServiceOptionsViewHolder and
 * routes five button clicks to its handler methods. The constructor looks up pagers, indicators,
 * add-on controls and profile controls by id, assigning each to a holder field. It also attaches
 * debounced listeners, keeping each clickable view in a private field. unbind nulls the holder
 * fields and then removes those listeners; calling it a second time throws IllegalStateException.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppViewPager;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SyncViewPager;

public class ServiceOptionsViewHolder_ViewBinding implements Unbinder {
  private ServiceOptionsViewHolder target;

  /**
   * These saved views let unbind detach listeners. btnConfirmBookLater and supportChatBtn have no
   * holder field, so this is the only reference to them.
   */
  private View addOnButtonView;

  private View swipeToProceedView;

  private View profilePreferencesButtonView;

  private View btnConfirmBookLaterView;

  private View supportChatBtnView;

  /**
   * The target parameter is final because the anonymous listeners below capture it and call its
   * handlers.
   */
  public ServiceOptionsViewHolder_ViewBinding(final ServiceOptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // The view must be an instance of the app's SyncViewPager widget, or findRequiredViewAsType
    // throws. The same check applies to the AppViewPager and SVGImageView lookups.
    target.servicesBackgroundPager = Utils.findRequiredViewAsType(source, R.id.servicesBackgroundPager, "field 'servicesBackgroundPager'", SyncViewPager.class);
    target.servicesContainer = Utils.findRequiredViewAsType(source, R.id.servicesContainer, "field 'servicesContainer'", ViewGroup.class);
    target.servicesPagerIcon = Utils.findRequiredViewAsType(source, R.id.servicesPagerIcon, "field 'servicesPagerIcon'", AppViewPager.class);
    target.servicesPagerTitle = Utils.findRequiredViewAsType(source, R.id.servicesPagerTitle, "field 'servicesPagerTitle'", AppViewPager.class);
    target.servicesPager = Utils.findRequiredViewAsType(source, R.id.servicesPager, "field 'servicesPager'", SyncViewPager.class);
    target.newIndicator = Utils.findRequiredView(source, R.id.newIndicator, "field 'newIndicator'");
    target.outOfStockIndicator = Utils.findRequiredView(source, R.id.outOfStockIndicator, "field 'outOfStockIndicator'");
    target.iconServiceUnavailability = Utils.findRequiredViewAsType(source, R.id.iconServiceUnavailability, "field 'iconServiceUnavailability'", SVGImageView.class);
    target.txtServiceUnavailability = Utils.findRequiredViewAsType(source, R.id.txtServiceUnavailability, "field 'txtServiceUnavailability'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addOnButton, "field 'addOnButton' and method 'addOnButtonClicked'");
    target.addOnButton = view;
    addOnButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so addOnButtonClicked is not invoked
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOnButtonClicked();
      }
    });
    target.addOnPlus = Utils.findRequiredView(source, R.id.addOnPlus, "field 'addOnPlus'");
    target.addOnIcon = Utils.findRequiredViewAsType(source, R.id.addOnIcon, "field 'addOnIcon'", ImageView.class);
    target.bottomControls = Utils.findRequiredView(source, R.id.bottomControls, "field 'bottomControls'");
    target.profileControls = Utils.findRequiredView(source, R.id.profileControls, "field 'profileControls'");
    // The view with id R.id.swipeToProceed goes into the holder field swipeToProceedControl. A
    // plain click on it, not only a swipe, calls swipeToProceedClicked.
    view = Utils.findRequiredView(source, R.id.swipeToProceed, "field 'swipeToProceedControl' and method 'swipeToProceedClicked'");
    target.swipeToProceedControl = view;
    swipeToProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swipeToProceedClicked();
      }
    });
    target.scheduledBookingMessage = Utils.findRequiredView(source, R.id.scheduledBookingMessage, "field 'scheduledBookingMessage'");
    target.txtServiceTimeLimit = Utils.findRequiredViewAsType(source, R.id.txtServiceTimeLimit, "field 'txtServiceTimeLimit'", TextView.class);
    // The view is fetched untyped for the listener and then cast to ViewGroup for the holder
    // field. A layout that uses a non-ViewGroup here would make castView throw.
    view = Utils.findRequiredView(source, R.id.profilePreferencesButton, "field 'profilePreferencesButton' and method 'profilePreferencesButtonClicked'");
    target.profilePreferencesButton = Utils.castView(view, R.id.profilePreferencesButton, "field 'profilePreferencesButton'", ViewGroup.class);
    profilePreferencesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profilePreferencesButtonClicked();
      }
    });
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.serviceNumber, "field 'serviceNumber'", TextView.class);
    // Only the click handler is bound for this button; nothing is stored in the holder.
    view = Utils.findRequiredView(source, R.id.btnConfirmBookLater, "method 'btnConfirmBookLaterClicked'");
    btnConfirmBookLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmBookLaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportChatBtn, "method 'supportChatBtnClicked'");
    supportChatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportChatBtnClicked();
      }
    });
  }

  /**
   * Must follow a completed constructor, since it calls setOnClickListener on each saved view
   * without checking for null.
   */
  @Override
  public void unbind() {
    ServiceOptionsViewHolder target = this.target;
    // Throws on the second call because the line after this check has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesBackgroundPager = null;
    target.servicesContainer = null;
    target.servicesPagerIcon = null;
    target.servicesPagerTitle = null;
    target.servicesPager = null;
    target.newIndicator = null;
    target.outOfStockIndicator = null;
    target.iconServiceUnavailability = null;
    target.txtServiceUnavailability = null;
    target.addOnButton = null;
    target.addOnPlus = null;
    target.addOnIcon = null;
    target.bottomControls = null;
    target.profileControls = null;
    target.swipeToProceedControl = null;
    target.scheduledBookingMessage = null;
    target.txtServiceTimeLimit = null;
    target.profilePreferencesButton = null;
    target.serviceNumber = null;

    // Removing each listener breaks the listener's captured link to the holder before the saved
    // view reference is dropped.
    addOnButtonView.setOnClickListener(null);
    addOnButtonView = null;
    swipeToProceedView.setOnClickListener(null);
    swipeToProceedView = null;
    profilePreferencesButtonView.setOnClickListener(null);
    profilePreferencesButtonView = null;
    btnConfirmBookLaterView.setOnClickListener(null);
    btnConfirmBookLaterView = null;
    supportChatBtnView.setOnClickListener(null);
    supportChatBtnView = null;
  }
}

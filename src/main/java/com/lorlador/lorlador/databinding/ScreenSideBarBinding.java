/*
 * Gives typed access to the side bar layout's menu cells, notification labels, logo section and
 * version text through public final fields. inflate builds R.layout.screen_side_bar and passes the
 * root to bind. bind looks up seventeen child views by id, stops at the first one that is absent,
 * and calls the private constructor only when all are present. Nothing changes after construction,
 * and each inflate or bind call produces a new binding object.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenSideBarBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type; getRoot returns it without a
   * further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bookingProfilesCell;

  @NonNull
  public final LinearLayout corporateHealthCell;

  @NonNull
  public final AppTextView corporateHealthNotification;

  @NonNull
  public final LinearLayout historyCell;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppTextView legalButton;

  @NonNull
  public final LinearLayout locationsCell;

  @NonNull
  public final LinearLayout logoSection;

  @NonNull
  public final LinearLayout notificationsCell;

  @NonNull
  public final LinearLayout paymentsCell;

  @NonNull
  public final LinearLayout promosCell;

  @NonNull
  public final LinearLayout scheduledBookingCell;

  @NonNull
  public final AppTextView scheduledBookingNotification;

  @NonNull
  public final LinearLayout settingsCell;

  @NonNull
  public final AppTextView sidebarVersion;

  @NonNull
  public final LinearLayout supportCell;

  @NonNull
  public final AppTextView supportNotification;

  /**
   * Private so that instances come only from bind, which has already checked every view for null
   * and found each one in the same tree.
   */
  private ScreenSideBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bookingProfilesCell, @NonNull LinearLayout corporateHealthCell,
      @NonNull AppTextView corporateHealthNotification, @NonNull LinearLayout historyCell,
      @NonNull LinearLayout itemContainer, @NonNull AppTextView legalButton,
      @NonNull LinearLayout locationsCell, @NonNull LinearLayout logoSection,
      @NonNull LinearLayout notificationsCell, @NonNull LinearLayout paymentsCell,
      @NonNull LinearLayout promosCell, @NonNull LinearLayout scheduledBookingCell,
      @NonNull AppTextView scheduledBookingNotification, @NonNull LinearLayout settingsCell,
      @NonNull AppTextView sidebarVersion, @NonNull LinearLayout supportCell,
      @NonNull AppTextView supportNotification) {
    this.rootView = rootView;
    this.bookingProfilesCell = bookingProfilesCell;
    this.corporateHealthCell = corporateHealthCell;
    this.corporateHealthNotification = corporateHealthNotification;
    this.historyCell = historyCell;
    this.itemContainer = itemContainer;
    this.legalButton = legalButton;
    this.locationsCell = locationsCell;
    this.logoSection = logoSection;
    this.notificationsCell = notificationsCell;
    this.paymentsCell = paymentsCell;
    this.promosCell = promosCell;
    this.scheduledBookingCell = scheduledBookingCell;
    this.scheduledBookingNotification = scheduledBookingNotification;
    this.settingsCell = settingsCell;
    this.sidebarVersion = sidebarVersion;
    this.supportCell = supportCell;
    this.supportNotification = supportNotification;
  }

  /**
   * Always returns the root captured at construction, the ancestor of every cell and label field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent supplies layout params and nothing is attached, so the
   * caller places getRoot where it belongs.
   */
  @NonNull
  public static ScreenSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater size the root's layout params for that
    // container without adding it yet.
    View root = inflater.inflate(R.layout.screen_side_bar, parent, false);
    // Attaching is done here instead of by the inflater; when attachToParent is true, parent must
    // be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids below rootView. The root itself is not
   * searched, since ViewBindings.findChildViewById looks only through descendants.
   */
  @NonNull
  public static ScreenSideBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order here decides which id is named when several are missing. For example, if both
      // history_cell and support_cell are absent, only history_cell appears in the message because
      // it is checked first.
      id = R.id.booking_profiles_cell;
      LinearLayout bookingProfilesCell = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfilesCell == null) {
        break missingId;
      }

      id = R.id.corporate_health_cell;
      LinearLayout corporateHealthCell = ViewBindings.findChildViewById(rootView, id);
      if (corporateHealthCell == null) {
        break missingId;
      }

      id = R.id.corporate_health_notification;
      AppTextView corporateHealthNotification = ViewBindings.findChildViewById(rootView, id);
      if (corporateHealthNotification == null) {
        break missingId;
      }

      id = R.id.history_cell;
      LinearLayout historyCell = ViewBindings.findChildViewById(rootView, id);
      if (historyCell == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.legalButton;
      AppTextView legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.locations_cell;
      LinearLayout locationsCell = ViewBindings.findChildViewById(rootView, id);
      if (locationsCell == null) {
        break missingId;
      }

      id = R.id.logoSection;
      LinearLayout logoSection = ViewBindings.findChildViewById(rootView, id);
      if (logoSection == null) {
        break missingId;
      }

      id = R.id.notifications_cell;
      LinearLayout notificationsCell = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCell == null) {
        break missingId;
      }

      id = R.id.payments_cell;
      LinearLayout paymentsCell = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCell == null) {
        break missingId;
      }

      id = R.id.promos_cell;
      LinearLayout promosCell = ViewBindings.findChildViewById(rootView, id);
      if (promosCell == null) {
        break missingId;
      }

      id = R.id.scheduled_booking_cell;
      LinearLayout scheduledBookingCell = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingCell == null) {
        break missingId;
      }

      id = R.id.scheduled_booking_notification;
      AppTextView scheduledBookingNotification = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingNotification == null) {
        break missingId;
      }

      id = R.id.settings_cell;
      LinearLayout settingsCell = ViewBindings.findChildViewById(rootView, id);
      if (settingsCell == null) {
        break missingId;
      }

      id = R.id.sidebar_version;
      AppTextView sidebarVersion = ViewBindings.findChildViewById(rootView, id);
      if (sidebarVersion == null) {
        break missingId;
      }

      id = R.id.support_cell;
      LinearLayout supportCell = ViewBindings.findChildViewById(rootView, id);
      if (supportCell == null) {
        break missingId;
      }

      id = R.id.support_notification;
      AppTextView supportNotification = ViewBindings.findChildViewById(rootView, id);
      if (supportNotification == null) {
        break missingId;
      }

      // Casting after all lookups means a wrong root type throws ClassCastException only once
      // every child has been found; a missing child is reported first.
      return new ScreenSideBarBinding((RelativeLayout) rootView, bookingProfilesCell,
          corporateHealthCell, corporateHealthNotification, historyCell, itemContainer, legalButton,
          locationsCell, logoSection, notificationsCell, paymentsCell, promosCell,
          scheduledBookingCell, scheduledBookingNotification, settingsCell, sidebarVersion,
          supportCell, supportNotification);
    }
    // Only a break reaches this point, leaving id set to the failed lookup; getResourceName
    // resolves that integer to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind, so callers never
    // hold a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

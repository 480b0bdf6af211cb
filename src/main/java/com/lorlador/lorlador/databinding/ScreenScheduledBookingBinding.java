/*
 * Binds the views of the screen_scheduled_booking layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind looks up each of the nineteen required child views by id, in a fixed order, and
 * passes them with the root to the private constructor. If any lookup returns null, bind stops at
 * that view and throws, so every binding it returns has all fields set. getRoot then gives back
 * the RelativeLayout root to attach or show.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.ui.ScheduledBookingEmptyStateView;
import com.lorlador.lorlador.scheduling.ui.ScheduledDateHeaderView;
import com.lorlador.lorlador.scheduling.ui.ScheduledSearchInfoView;
import com.lorlador.lorlador.ui.widget.AppScrollView;
import com.lorlador.lorlador.ui.widget.PopUpMessageView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenScheduledBookingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from the lookups in bind, so it is
   * never null on a binding that bind returned.
   */
  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View barBottom;

  @NonNull
  public final View barLeft;

  @NonNull
  public final View barRight;

  @NonNull
  public final View barTop;

  @NonNull
  public final FrameLayout bottomControls;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RelativeLayout dimBackground;

  @NonNull
  public final ScheduledDateHeaderView headerView;

  @NonNull
  public final FrameLayout initialContainer;

  @NonNull
  public final RelativeLayout navView;

  @NonNull
  public final PopUpMessageView popup;

  @NonNull
  public final LinearLayout scheduledBookingContainer;

  @NonNull
  public final ScheduledBookingEmptyStateView scheduledBookingEmptyState;

  @NonNull
  public final RelativeLayout scheduledBookingListView;

  @NonNull
  public final AppScrollView scheduledBookingScrollView;

  @NonNull
  public final ScheduledSearchInfoView searchInfoView;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores its
   * arguments as given and relies on bind having already rejected nulls.
   */
  private ScreenScheduledBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View barBottom, @NonNull View barLeft,
      @NonNull View barRight, @NonNull View barTop, @NonNull FrameLayout bottomControls,
      @NonNull FrameLayout contentView, @NonNull RelativeLayout dimBackground,
      @NonNull ScheduledDateHeaderView headerView, @NonNull FrameLayout initialContainer,
      @NonNull RelativeLayout navView, @NonNull PopUpMessageView popup,
      @NonNull LinearLayout scheduledBookingContainer,
      @NonNull ScheduledBookingEmptyStateView scheduledBookingEmptyState,
      @NonNull RelativeLayout scheduledBookingListView,
      @NonNull AppScrollView scheduledBookingScrollView,
      @NonNull ScheduledSearchInfoView searchInfoView, @NonNull LinearLayout tabsContainer,
      @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barBottom = barBottom;
    this.barLeft = barLeft;
    this.barRight = barRight;
    this.barTop = barTop;
    this.bottomControls = bottomControls;
    this.contentView = contentView;
    this.dimBackground = dimBackground;
    this.headerView = headerView;
    this.initialContainer = initialContainer;
    this.navView = navView;
    this.popup = popup;
    this.scheduledBookingContainer = scheduledBookingContainer;
    this.scheduledBookingEmptyState = scheduledBookingEmptyState;
    this.scheduledBookingListView = scheduledBookingListView;
    this.scheduledBookingScrollView = scheduledBookingScrollView;
    this.searchInfoView = searchInfoView;
    this.tabsContainer = tabsContainer;
    this.timeContainer = timeContainer;
  }

  /**
   * Typed as RelativeLayout rather than View, so callers can use the root as that type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached, for the
   * caller to add or set as content.
   */
  @NonNull
  public static ScreenScheduledBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduledBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params for the root, while the
    // attach, if asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.screen_scheduled_booking, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails at inflate time
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ScreenScheduledBookingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path, while success returns from
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.backButton;
      // Example: if backButton and barBottom are found but barLeft is not, id holds R.id.barLeft
      // at the break, the message names barLeft, and the later views are never looked up.
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barBottom;
      View barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.barLeft;
      View barLeft = ViewBindings.findChildViewById(rootView, id);
      if (barLeft == null) {
        break missingId;
      }

      id = R.id.barRight;
      View barRight = ViewBindings.findChildViewById(rootView, id);
      if (barRight == null) {
        break missingId;
      }

      id = R.id.barTop;
      View barTop = ViewBindings.findChildViewById(rootView, id);
      if (barTop == null) {
        break missingId;
      }

      id = R.id.bottomControls;
      FrameLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dimBackground;
      RelativeLayout dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.headerView;
      ScheduledDateHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.initialContainer;
      FrameLayout initialContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialContainer == null) {
        break missingId;
      }

      id = R.id.navView;
      RelativeLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.popup;
      PopUpMessageView popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      // The detail binding looks up the same id, but each binding searches only under its own
      // root, so the two do not clash.
      id = R.id.scheduledBookingContainer;
      LinearLayout scheduledBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingContainer == null) {
        break missingId;
      }

      id = R.id.scheduledBookingEmptyState;
      ScheduledBookingEmptyStateView scheduledBookingEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingEmptyState == null) {
        break missingId;
      }

      id = R.id.scheduledBookingListView;
      RelativeLayout scheduledBookingListView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingListView == null) {
        break missingId;
      }

      id = R.id.scheduledBookingScrollView;
      AppScrollView scheduledBookingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingScrollView == null) {
        break missingId;
      }

      id = R.id.searchInfoView;
      ScheduledSearchInfoView searchInfoView = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoView == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The arguments must keep the
      // constructor's parameter order, because several share a type and a swap would still
      // compile. A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ScreenScheduledBookingBinding((RelativeLayout) rootView, backButton, barBottom,
          barLeft, barRight, barTop, bottomControls, contentView, dimBackground, headerView,
          initialContainer, navView, popup, scheduledBookingContainer, scheduledBookingEmptyState,
          scheduledBookingListView, scheduledBookingScrollView, searchInfoView, tabsContainer,
          timeContainer);
    }
    // getResourceName gives the full name of the id, in the form package:id/name, so the error
    // points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

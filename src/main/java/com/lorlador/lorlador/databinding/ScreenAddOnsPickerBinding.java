/*
 * Binds the add-ons picker screen, rooted at a SlidingFrameLayout, to typed fields for its
 * services pager, its left, right and confirm buttons, its availability and stock indicators, its
 * booking message and its time-limit label. Either inflate overload inflates the layout, attaches
 * it only if asked, and hands the root to bind. bind resolves the nine children one by one in the
 * order their fields are declared and builds the binding only when all are present. The first id
 * found missing ends the search and is named in the thrown exception, so each failure reports only
 * one missing view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.LockViewPager;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenAddOnsPickerBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout btnConfirmBookLater;

  @NonNull
  public final SVGImageView iconServiceUnavailability;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final LinearLayout outOfStockIndicator;

  @NonNull
  public final FrameLayout rightButton;

  @NonNull
  public final LinearLayout scheduledBookingMessage;

  /**
   * Typed as LockViewPager, so the layout's servicesPager must be that widget type for bind's
   * lookup to succeed.
   */
  @NonNull
  public final LockViewPager servicesPager;

  @NonNull
  public final AppTextView txtServiceTimeLimit;

  @NonNull
  public final AppTextView txtServiceUnavailability;

  private ScreenAddOnsPickerBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout btnConfirmBookLater, @NonNull SVGImageView iconServiceUnavailability,
      @NonNull FrameLayout leftButton, @NonNull LinearLayout outOfStockIndicator,
      @NonNull FrameLayout rightButton, @NonNull LinearLayout scheduledBookingMessage,
      @NonNull LockViewPager servicesPager, @NonNull AppTextView txtServiceTimeLimit,
      @NonNull AppTextView txtServiceUnavailability) {
    this.rootView = rootView;
    this.btnConfirmBookLater = btnConfirmBookLater;
    this.iconServiceUnavailability = iconServiceUnavailability;
    this.leftButton = leftButton;
    this.outOfStockIndicator = outOfStockIndicator;
    this.rightButton = rightButton;
    this.scheduledBookingMessage = scheduledBookingMessage;
    this.servicesPager = servicesPager;
    this.txtServiceTimeLimit = txtServiceTimeLimit;
    this.txtServiceUnavailability = txtServiceUnavailability;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddOnsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddOnsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, and the explicit addView keeps attaching optional. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.screen_add_ons_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddOnsPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order. For example, if outOfStockIndicator and
      // servicesPager are both absent, id still holds R.id.outOfStockIndicator when the block
      // exits, so only that name is reported.
      id = R.id.btnConfirmBookLater;
      FrameLayout btnConfirmBookLater = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBookLater == null) {
        break missingId;
      }

      id = R.id.iconServiceUnavailability;
      SVGImageView iconServiceUnavailability = ViewBindings.findChildViewById(rootView, id);
      if (iconServiceUnavailability == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.outOfStockIndicator;
      LinearLayout outOfStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockIndicator == null) {
        break missingId;
      }

      id = R.id.rightButton;
      FrameLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.scheduledBookingMessage;
      LinearLayout scheduledBookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingMessage == null) {
        break missingId;
      }

      id = R.id.servicesPager;
      LockViewPager servicesPager = ViewBindings.findChildViewById(rootView, id);
      if (servicesPager == null) {
        break missingId;
      }

      id = R.id.txtServiceTimeLimit;
      AppTextView txtServiceTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTimeLimit == null) {
        break missingId;
      }

      id = R.id.txtServiceUnavailability;
      AppTextView txtServiceUnavailability = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceUnavailability == null) {
        break missingId;
      }

      // The root itself must be a SlidingFrameLayout, or this cast throws ClassCastException. The
      // views are passed in constructor parameter order.
      return new ScreenAddOnsPickerBinding((SlidingFrameLayout) rootView, btnConfirmBookLater,
          iconServiceUnavailability, leftButton, outOfStockIndicator, rightButton,
          scheduledBookingMessage, servicesPager, txtServiceTimeLimit, txtServiceUnavailability);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

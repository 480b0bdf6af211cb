/*
 * Binds the screen_scheduled_booking_detail layout to final typed fields: a ScrollView root
 * holding three ImageViews, one LinearLayout and seven AppTextViews. inflate builds the view tree
 * and hands its root to bind. bind looks each view up by id in field order and passes them with
 * the root to the private constructor. The first lookup that returns null ends binding with an
 * exception naming that id, so no returned binding has a null field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenScheduledBookingDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands back the scroll container itself and callers can scroll
   * it or add it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is final and non-null once bind returns, and it always
   * points at the view found under this binding's root.
   */
  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView paymentCardView;

  @NonNull
  public final LinearLayout scheduledBookingContainer;

  /**
   * The seven AppTextView fields share one type, so bind and the constructor must keep them in the
   * same order; swapping two would compile but bind each field to the wrong view.
   */
  @NonNull
  public final AppTextView txtBookingFee;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtDiscountPromo;

  @NonNull
  public final AppTextView txtLocation;

  @NonNull
  public final AppTextView txtPaymentMethod;

  @NonNull
  public final AppTextView txtSubtotal;

  @NonNull
  public final AppTextView txtTotalAmount;

  /**
   * Private, so the only route to an instance is bind; it stores what it is given without checks.
   */
  private ScreenScheduledBookingDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView iconDelete, @NonNull ImageView iconInfo,
      @NonNull ImageView paymentCardView, @NonNull LinearLayout scheduledBookingContainer,
      @NonNull AppTextView txtBookingFee, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtDiscountPromo, @NonNull AppTextView txtLocation,
      @NonNull AppTextView txtPaymentMethod, @NonNull AppTextView txtSubtotal,
      @NonNull AppTextView txtTotalAmount) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconInfo = iconInfo;
    this.paymentCardView = paymentCardView;
    this.scheduledBookingContainer = scheduledBookingContainer;
    this.txtBookingFee = txtBookingFee;
    this.txtDate = txtDate;
    this.txtDiscountPromo = txtDiscountPromo;
    this.txtLocation = txtLocation;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtSubtotal = txtSubtotal;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScheduledBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduledBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent's layout params apply to the root, leaving any
    // attach to addView below.
    View root = inflater.inflate(R.layout.screen_scheduled_booking_detail, parent, false);
    // attachToParent must be false when parent is null, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScheduledBookingDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On a null lookup the break skips the return and drops to the throw, with id still naming the
    // view that failed.
    missingId: {
      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.paymentCardView;
      ImageView paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }

      // The main booking screen binding looks up this same id too, but the lookup here only
      // searches under this ScrollView root.
      id = R.id.scheduledBookingContainer;
      LinearLayout scheduledBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingContainer == null) {
        break missingId;
      }

      id = R.id.txtBookingFee;
      AppTextView txtBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingFee == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDiscountPromo;
      AppTextView txtDiscountPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPromo == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      AppTextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      AppTextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      AppTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // All eleven views were found by this point; a root that is not a ScrollView still fails
      // here with ClassCastException.
      return new ScreenScheduledBookingDetailBinding((ScrollView) rootView, iconDelete, iconInfo,
          paymentCardView, scheduledBookingContainer, txtBookingFee, txtDate, txtDiscountPromo,
          txtLocation, txtPaymentMethod, txtSubtotal, txtTotalAmount);
    }
    // getResourceName turns the failed id into its full package:id/name form for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

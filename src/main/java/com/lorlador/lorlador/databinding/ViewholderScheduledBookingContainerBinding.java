/*
 * Binds the views of the scheduled booking container layout, whose root is a RelativeLayout, to
 * typed final fields. inflate inflates the layout and optionally adds it to a parent, then
 * delegates to bind, which looks up fifteen child ids and takes the root itself as
 * parentContainer. Only after every lookup succeeds does bind call the private constructor, so
 * each field is non-null and fixed for the binding's life. A missing child stops the lookups and
 * raises a NullPointerException carrying that child's resource name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderScheduledBookingContainerBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot and shared with parentContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout contLocation;

  /**
   * A separate FrameLayout child found by id under the root; unlike parentContainer, it is not the
   * root.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as LinearLayout here, as is iconReschedule, so code that handles these must treat them
   * as layouts rather than images.
   */
  @NonNull
  public final LinearLayout iconDelete;

  @NonNull
  public final AppCompatImageView iconLocation;

  @NonNull
  public final LinearLayout iconReschedule;

  /**
   * Filled with the root view itself, not a child lookup, so it and getRoot refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ImageView paymentCardView;

  @NonNull
  public final AppTextView txtBookingFee;

  @NonNull
  public final AppTextView txtDiscountPromo;

  @NonNull
  public final AppTextView txtLocation;

  @NonNull
  public final AppTextView txtLocationName;

  @NonNull
  public final AppTextView txtPaymentMethod;

  @NonNull
  public final AppTextView txtSubtotal;

  @NonNull
  public final AppTextView txtTotalAmount;

  /**
   * Private so that only bind creates instances, after it has checked all references for null; it
   * just stores them.
   */
  private ViewholderScheduledBookingContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout contLocation, @NonNull FrameLayout container,
      @NonNull LinearLayout iconDelete, @NonNull AppCompatImageView iconLocation,
      @NonNull LinearLayout iconReschedule, @NonNull RelativeLayout parentContainer,
      @NonNull ImageView paymentCardView, @NonNull AppTextView txtBookingFee,
      @NonNull AppTextView txtDiscountPromo, @NonNull AppTextView txtLocation,
      @NonNull AppTextView txtLocationName, @NonNull AppTextView txtPaymentMethod,
      @NonNull AppTextView txtSubtotal, @NonNull AppTextView txtTotalAmount) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonsContainer = buttonsContainer;
    this.contLocation = contLocation;
    this.container = container;
    this.iconDelete = iconDelete;
    this.iconLocation = iconLocation;
    this.iconReschedule = iconReschedule;
    this.parentContainer = parentContainer;
    this.paymentCardView = paymentCardView;
    this.txtBookingFee = txtBookingFee;
    this.txtDiscountPromo = txtDiscountPromo;
    this.txtLocation = txtLocation;
    this.txtLocationName = txtLocationName;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtSubtotal = txtSubtotal;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderScheduledBookingContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no container layout params and
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScheduledBookingContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while still letting parent supply
    // layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.viewholder_scheduled_booking_container, parent, false);
    // attachToParent true needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScheduledBookingContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out here with id still
    // naming that view; the first missing one, say txtSubtotal, ends the search and is the one
    // reported.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.contLocation;
      LinearLayout contLocation = ViewBindings.findChildViewById(rootView, id);
      if (contLocation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      LinearLayout iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      AppCompatImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconReschedule;
      LinearLayout iconReschedule = ViewBindings.findChildViewById(rootView, id);
      if (iconReschedule == null) {
        break missingId;
      }

      // The root is taken as parentContainer by cast; a root that is not a RelativeLayout throws
      // ClassCastException here instead of a missing-id error.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.paymentCardView;
      ImageView paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }

      id = R.id.txtBookingFee;
      AppTextView txtBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingFee == null) {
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

      id = R.id.txtLocationName;
      AppTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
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

      // Runs only when all fifteen lookups found their views; the root is cast again for the
      // private rootView field.
      return new ViewholderScheduledBookingContainerBinding((RelativeLayout) rootView,
          bottomContainer, buttonsContainer, contLocation, container, iconDelete, iconLocation,
          iconReschedule, parentContainer, paymentCardView, txtBookingFee, txtDiscountPromo,
          txtLocation, txtLocationName, txtPaymentMethod, txtSubtotal, txtTotalAmount);
    }
    // Converts the failing numeric id into its resource name, so the message reads as, for
    // example, an id/txtSubtotal entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

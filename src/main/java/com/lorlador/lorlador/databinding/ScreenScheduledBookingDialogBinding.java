/*
 * Binds the screen_scheduled_booking_dialog layout, whose root is a CardView, to eighteen final
 * typed fields covering its text, icon, layout, button and list views. inflate builds the tree and
 * passes the root to bind. bind looks each id up in a fixed order and stops at the first one that
 * is absent, throwing with its resource name. Otherwise it hands all eighteen views with the root
 * to the private constructor. getRoot returns that CardView, the view a caller shows or adds to a
 * container.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;

public final class ScreenScheduledBookingDialogBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers can use its card methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and set once from bind's lookups, so none is null on a returned
   * binding and none can later point at a different view.
   */
  @NonNull
  public final ConstraintLayout bookingDetailsLayout;

  /**
   * Bound as an AutoFitLayout, the type the lookup is assigned to, so anything the layout declares
   * under this id must be of that type or the assignment fails.
   */
  @NonNull
  public final AutoFitLayout btnConfirm;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final AppTextView chargeDesc1;

  @NonNull
  public final AppTextView chargeDesc2;

  @NonNull
  public final LinearLayout chargeDescLayout;

  @NonNull
  public final AppCompatImageView circleIcon;

  @NonNull
  public final AppCompatImageView circleIcon2;

  /**
   * A FrameLayout rather than a button type, so any click handling is set on it as a plain View.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout favouritesBookingLayout;

  @NonNull
  public final LinearLayout feeBreakdownLayout;

  /**
   * bind only finds this list; it sets no adapter, so any rows it shows come from code that uses
   * this field.
   */
  @NonNull
  public final RecyclerView feeBreakdownRecycler;

  /**
   * The fields feeDesc1 and feeDesc2 drop the underscore of their ids, feeDesc_1 and feeDesc_2, so
   * search the layout for those ids rather than the field names.
   */
  @NonNull
  public final AppTextView feeDesc1;

  @NonNull
  public final AppTextView feeDesc2;

  @NonNull
  public final LinearLayout feeDescLayout;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final AppTextView txtContent;

  @NonNull
  public final AppTextView txtHeaderTitle;

  /**
   * Private and without checks; many parameters share a type, such as the eight AppTextViews, so
   * callers must keep this exact order.
   */
  private ScreenScheduledBookingDialogBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bookingDetailsLayout, @NonNull AutoFitLayout btnConfirm,
      @NonNull AppCompatImageView calendarIcon, @NonNull AppTextView chargeDesc1,
      @NonNull AppTextView chargeDesc2, @NonNull LinearLayout chargeDescLayout,
      @NonNull AppCompatImageView circleIcon, @NonNull AppCompatImageView circleIcon2,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout favouritesBookingLayout,
      @NonNull LinearLayout feeBreakdownLayout, @NonNull RecyclerView feeBreakdownRecycler,
      @NonNull AppTextView feeDesc1, @NonNull AppTextView feeDesc2,
      @NonNull LinearLayout feeDescLayout, @NonNull RelativeLayout messageLayout,
      @NonNull AppTextView txtContent, @NonNull AppTextView txtHeaderTitle) {
    this.rootView = rootView;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.btnConfirm = btnConfirm;
    this.calendarIcon = calendarIcon;
    this.chargeDesc1 = chargeDesc1;
    this.chargeDesc2 = chargeDesc2;
    this.chargeDescLayout = chargeDescLayout;
    this.circleIcon = circleIcon;
    this.circleIcon2 = circleIcon2;
    this.closeButton = closeButton;
    this.favouritesBookingLayout = favouritesBookingLayout;
    this.feeBreakdownLayout = feeBreakdownLayout;
    this.feeBreakdownRecycler = feeBreakdownRecycler;
    this.feeDesc1 = feeDesc1;
    this.feeDesc2 = feeDesc2;
    this.feeDescLayout = feeDescLayout;
    this.messageLayout = messageLayout;
    this.txtContent = txtContent;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScheduledBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduledBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here; attaching, if requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.screen_scheduled_booking_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Ending in bind means a dialog layout missing any required id fails at inflate time with the
    // missing id named.
    return bind(root);
  }

  @NonNull
  public static ScreenScheduledBookingDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return, so the throw
    // after it runs only for a missing view.
    missingId: {
      id = R.id.bookingDetailsLayout;
      ConstraintLayout bookingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AutoFitLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      AppCompatImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.chargeDesc1;
      AppTextView chargeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (chargeDesc1 == null) {
        break missingId;
      }

      id = R.id.chargeDesc2;
      AppTextView chargeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (chargeDesc2 == null) {
        break missingId;
      }

      id = R.id.chargeDescLayout;
      LinearLayout chargeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeDescLayout == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      AppCompatImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circleIcon2;
      AppCompatImageView circleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.favouritesBookingLayout;
      LinearLayout favouritesBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouritesBookingLayout == null) {
        break missingId;
      }

      id = R.id.feeBreakdownLayout;
      LinearLayout feeBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.feeBreakdownRecycler;
      RecyclerView feeBreakdownRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feeBreakdownRecycler == null) {
        break missingId;
      }

      // Example: if all views up to feeBreakdownRecycler are found but this one is not, id is
      // R.id.feeDesc_1 at the break and the message names feeDesc_1.
      id = R.id.feeDesc_1;
      AppTextView feeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (feeDesc1 == null) {
        break missingId;
      }

      id = R.id.feeDesc_2;
      AppTextView feeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (feeDesc2 == null) {
        break missingId;
      }

      id = R.id.feeDescLayout;
      LinearLayout feeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeDescLayout == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a CardView fails this
      // cast with ClassCastException.
      return new ScreenScheduledBookingDialogBinding((CardView) rootView, bookingDetailsLayout,
          btnConfirm, calendarIcon, chargeDesc1, chargeDesc2, chargeDescLayout, circleIcon,
          circleIcon2, closeButton, favouritesBookingLayout, feeBreakdownLayout, feeBreakdownRecycler,
          feeDesc1, feeDesc2, feeDescLayout, messageLayout, txtContent, txtHeaderTitle);
    }
    // getResourceName gives the id's full package:id/name form, which the exception message below
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen_edit_payment layout, rooted in a SlidingFrameLayout, to thirteen typed final
 * fields: remove and set-default buttons, a card group (icon, number, CVV, expiry month and year,
 * and a label input) and a PayPal group (email, icon and label input). bind requires both the card
 * and the PayPal detail containers and all their children, so the layout must carry both groups at
 * once. inflate is a thin wrapper that builds the tree and passes it to bind, which is the only
 * route to the private constructor. Lookups run in a fixed order, and the first missing view ends
 * binding with a NullPointerException.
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
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenEditPaymentBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final LinearLayout btnSetDefault;

  @NonNull
  public final FrameLayout cardDetailsContainer;

  @NonNull
  public final SVGImageView cardIcon;

  @NonNull
  public final AppTextView cardNo;

  @NonNull
  public final AppTextView cvv;

  @NonNull
  public final AppTextView expirationMonth;

  @NonNull
  public final AppTextView expirationYear;

  @NonNull
  public final AppEditText paymentLabel;

  @NonNull
  public final FrameLayout paypalDetailsContainer;

  @NonNull
  public final AppTextView paypalEmail;

  @NonNull
  public final SVGImageView paypalIcon;

  @NonNull
  public final AppEditText paypalLabel;

  /**
   * Private and called only with all thirteen views already found, so no field is ever null.
   */
  private ScreenEditPaymentBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull LinearLayout btnRemove, @NonNull LinearLayout btnSetDefault,
      @NonNull FrameLayout cardDetailsContainer, @NonNull SVGImageView cardIcon,
      @NonNull AppTextView cardNo, @NonNull AppTextView cvv, @NonNull AppTextView expirationMonth,
      @NonNull AppTextView expirationYear, @NonNull AppEditText paymentLabel,
      @NonNull FrameLayout paypalDetailsContainer, @NonNull AppTextView paypalEmail,
      @NonNull SVGImageView paypalIcon, @NonNull AppEditText paypalLabel) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSetDefault = btnSetDefault;
    this.cardDetailsContainer = cardDetailsContainer;
    this.cardIcon = cardIcon;
    this.cardNo = cardNo;
    this.cvv = cvv;
    this.expirationMonth = expirationMonth;
    this.expirationYear = expirationYear;
    this.paymentLabel = paymentLabel;
    this.paypalDetailsContainer = paypalDetailsContainer;
    this.paypalEmail = paypalEmail;
    this.paypalIcon = paypalIcon;
    this.paypalLabel = paypalLabel;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment is left to addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEditPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the code after this block, leaving id set to the view
    // that was not found.
    missingId: {
      // The buttons are checked first, so a layout missing both a button and a card field reports
      // only the button.
      id = R.id.btn_remove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_set_default;
      LinearLayout btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.card_details_container;
      FrameLayout cardDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsContainer == null) {
        break missingId;
      }

      id = R.id.card_icon;
      SVGImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_no;
      AppTextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.cvv;
      AppTextView cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiration_month;
      AppTextView expirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (expirationMonth == null) {
        break missingId;
      }

      id = R.id.expiration_year;
      AppTextView expirationYear = ViewBindings.findChildViewById(rootView, id);
      if (expirationYear == null) {
        break missingId;
      }

      // payment_label must be an AppEditText, while the card fields before it are AppTextViews; a
      // view of another class under this id throws ClassCastException here.
      id = R.id.payment_label;
      AppEditText paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      // The PayPal group starts here. Reaching this lookup means both buttons and all seven
      // card-related views were found.
      id = R.id.paypal_details_container;
      FrameLayout paypalDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalDetailsContainer == null) {
        break missingId;
      }

      id = R.id.paypal_email;
      AppTextView paypalEmail = ViewBindings.findChildViewById(rootView, id);
      if (paypalEmail == null) {
        break missingId;
      }

      id = R.id.paypal_icon;
      SVGImageView paypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (paypalIcon == null) {
        break missingId;
      }

      // paypal_label is the thirteenth and final lookup; only once it succeeds does control reach
      // the constructor.
      id = R.id.paypal_label;
      AppEditText paypalLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SlidingFrameLayout; any other root type throws
      // ClassCastException.
      return new ScreenEditPaymentBinding((SlidingFrameLayout) rootView, btnRemove, btnSetDefault,
          cardDetailsContainer, cardIcon, cardNo, cvv, expirationMonth, expirationYear, paymentLabel,
          paypalDetailsContainer, paypalEmail, paypalIcon, paypalLabel);
    }
    // The NullPointerException carries the resource name rather than the int id. An example is
    // "com.lorlador.lorlador:id/card_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the consult_payment_screen layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both routes end in bind, which looks up each of the eighteen
 * child views by ID and hands them to the private constructor. If any lookup comes back empty, no
 * binding is built and a NullPointerException naming that ID is thrown, so a built instance never
 * holds a null field. All fields are final and set once, so a binding stays tied to the view tree
 * it was built from.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ConsultPaymentScreenBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to FrameLayout; it is reached through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final AppTextView btnConfirm;

  /**
   * The view with this ID must be an AppCompatImageView or a subclass; otherwise the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView paymentCardView;

  /**
   * One of four RelativeLayout containers; their children are also bound as separate fields, so a
   * caller can reach either a container or a single child directly.
   */
  @NonNull
  public final RelativeLayout paymentSection;

  @NonNull
  public final AppTextView paymentTextView;

  @NonNull
  public final AppTextView promoAppliedLabel;

  @NonNull
  public final RelativeLayout promoAppliedSection;

  @NonNull
  public final AppTextView promoAppliedTextView;

  @NonNull
  public final AppTextView promoLabel;

  @NonNull
  public final RelativeLayout promoSection;

  @NonNull
  public final AppTextView promoTextView;

  @NonNull
  public final AppTextView subTotalLabel;

  @NonNull
  public final RelativeLayout subTotalSection;

  @NonNull
  public final AppTextView subTotalTextView;

  @NonNull
  public final AppTextView totalLabel;

  @NonNull
  public final RelativeLayout totalSection;

  @NonNull
  public final AppTextView totalTextView;

  @NonNull
  public final AppTextView txtPrice;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ConsultPaymentScreenBinding(@NonNull FrameLayout rootView, @NonNull AppTextView btnCancel,
      @NonNull AppTextView btnConfirm, @NonNull AppCompatImageView paymentCardView,
      @NonNull RelativeLayout paymentSection, @NonNull AppTextView paymentTextView,
      @NonNull AppTextView promoAppliedLabel, @NonNull RelativeLayout promoAppliedSection,
      @NonNull AppTextView promoAppliedTextView, @NonNull AppTextView promoLabel,
      @NonNull RelativeLayout promoSection, @NonNull AppTextView promoTextView,
      @NonNull AppTextView subTotalLabel, @NonNull RelativeLayout subTotalSection,
      @NonNull AppTextView subTotalTextView, @NonNull AppTextView totalLabel,
      @NonNull RelativeLayout totalSection, @NonNull AppTextView totalTextView,
      @NonNull AppTextView txtPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.paymentCardView = paymentCardView;
    this.paymentSection = paymentSection;
    this.paymentTextView = paymentTextView;
    this.promoAppliedLabel = promoAppliedLabel;
    this.promoAppliedSection = promoAppliedSection;
    this.promoAppliedTextView = promoAppliedTextView;
    this.promoLabel = promoLabel;
    this.promoSection = promoSection;
    this.promoTextView = promoTextView;
    this.subTotalLabel = subTotalLabel;
    this.subTotalSection = subTotalSection;
    this.subTotalTextView = subTotalTextView;
    this.totalLabel = totalLabel;
    this.totalSection = totalSection;
    this.totalTextView = totalTextView;
    this.txtPrice = txtPrice;
  }

  /**
   * Returns the root handed to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultPaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultPaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind must receive; parent is still passed so the root's layout parameters are generated from
    // it.
    View root = inflater.inflate(R.layout.consult_payment_screen, parent, false);
    // When this is true, parent must not be null because addView is called on it; the view is
    // attached before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultPaymentScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A labeled block is used rather than a loop: each break skips the remaining lookups and the
    // return, landing on the lines that build the error message.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // is cast to the local's type on assignment.
      AppTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.paymentCardView;
      AppCompatImageView paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }

      id = R.id.paymentSection;
      RelativeLayout paymentSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSection == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      AppTextView paymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.promoAppliedLabel;
      AppTextView promoAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedLabel == null) {
        break missingId;
      }

      id = R.id.promoAppliedSection;
      RelativeLayout promoAppliedSection = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedSection == null) {
        break missingId;
      }

      id = R.id.promoAppliedTextView;
      AppTextView promoAppliedTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoAppliedTextView == null) {
        break missingId;
      }

      id = R.id.promoLabel;
      AppTextView promoLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      id = R.id.promoSection;
      RelativeLayout promoSection = ViewBindings.findChildViewById(rootView, id);
      if (promoSection == null) {
        break missingId;
      }

      id = R.id.promoTextView;
      AppTextView promoTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoTextView == null) {
        break missingId;
      }

      id = R.id.subTotalLabel;
      AppTextView subTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLabel == null) {
        break missingId;
      }

      id = R.id.subTotalSection;
      RelativeLayout subTotalSection = ViewBindings.findChildViewById(rootView, id);
      if (subTotalSection == null) {
        break missingId;
      }

      id = R.id.subTotalTextView;
      AppTextView subTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTextView == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      AppTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalSection;
      RelativeLayout totalSection = ViewBindings.findChildViewById(rootView, id);
      if (totalSection == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      AppTextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // The local id always holds the ID being checked, so a break leaves it pointing at the
      // missing view. Example: if btnCancel and btnConfirm are found but paymentCardView is not,
      // id equals R.id.paymentCardView when control reaches the throw.
      id = R.id.txtPrice;
      AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ConsultPaymentScreenBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          paymentCardView, paymentSection, paymentTextView, promoAppliedLabel, promoAppliedSection,
          promoAppliedTextView, promoLabel, promoSection, promoTextView, subTotalLabel,
          subTotalSection, subTotalTextView, totalLabel, totalSection, totalTextView, txtPrice);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned for a partial layout; the exception type matches the non-null contract
    // of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

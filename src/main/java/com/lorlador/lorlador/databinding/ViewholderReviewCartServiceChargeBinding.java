/*
 * Binds a standalone service-charge row: a LinearLayout root with txtCharge and txtPriceCharge
 * text views, the same two ids the review-cart binding also resolves. inflate creates the tree
 * from its own layout, and bind returns a holder once both views are found, else throws naming the
 * first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderReviewCartServiceChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView txtCharge;

  @NonNull
  public final AppTextView txtPriceCharge;

  /**
   * Private; only bind constructs it, so both text views are non-null.
   */
  private ViewholderReviewCartServiceChargeBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView txtCharge, @NonNull AppTextView txtPriceCharge) {
    this.rootView = rootView;
    this.txtCharge = txtCharge;
    this.txtPriceCharge = txtPriceCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReviewCartServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReviewCartServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this row's root; attaching happens below.
    View root = inflater.inflate(R.layout.viewholder_review_cart_service_charge, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReviewCartServiceChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txtCharge is searched first; if it is absent id stays R.id.txtCharge and txtPriceCharge is
    // not checked.
    missingId: {
      id = R.id.txtCharge;
      AppTextView txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txtPriceCharge;
      AppTextView txtPriceCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCharge == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewholderReviewCartServiceChargeBinding((LinearLayout) rootView, txtCharge,
          txtPriceCharge);
    }
    // The message gives the resource name of the id held at the break, e.g. one ending in
    // id/txtPriceCharge when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

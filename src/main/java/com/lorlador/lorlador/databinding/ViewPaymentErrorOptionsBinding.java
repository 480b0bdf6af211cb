/*
 * Binds the payment error options, which are inflated straight into a required parent. The views
 * are an addNew FrameLayout and a paymentContainer LinearLayout. inflate attaches the layout to
 * parent and binds against parent, which becomes the root. bind looks up addNew, then
 * paymentContainer, and throws naming the first one that is missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewPaymentErrorOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout addNew;

  @NonNull
  public final LinearLayout paymentContainer;

  private ViewPaymentErrorOptionsBinding(@NonNull View rootView, @NonNull FrameLayout addNew,
      @NonNull LinearLayout paymentContainer) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.paymentContainer = paymentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentErrorOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The attaching inflate below cannot work without a parent, so null is rejected here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_payment_error_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentErrorOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.addNew;
      FrameLayout addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any parent type is accepted.
      return new ViewPaymentErrorOptionsBinding(rootView, addNew, paymentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

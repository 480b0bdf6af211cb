/*
 * Holds a payment method row: a FrameLayout root with a default SVG icon, a payment image and a
 * label. Both inflate overloads end in bind, which looks the three children up by ID in order. It
 * returns a binding holding all three, or throws a NullPointerException naming the first ID not
 * found.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView defaultIcon;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final AppTextView paymentLabel;

  private ViewholderPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView defaultIcon, @NonNull ImageView paymentIcon,
      @NonNull AppTextView paymentLabel) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.paymentIcon = paymentIcon;
    this.paymentLabel = paymentLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new root; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.viewholder_payment_method, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, read again only on the failure path.
    int id;
    missingId: {
      // Order decides the report: with default_icon present and payment_icon missing, id is
      // R.id.payment_icon at the break and payment_label is skipped.
      id = R.id.default_icon;
      SVGImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_label;
      AppTextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      return new ViewholderPaymentMethodBinding((FrameLayout) rootView, defaultIcon, paymentIcon,
          paymentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the payment method error view: a FrameLayout root with two text views and an SVG icon.
 * inflate produces the root, and bind resolves failed, icon and label by ID in that order. It
 * returns a binding with all three or throws on the first one missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderPaymentMethodErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView failed;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final AppTextView label;

  private ViewholderPaymentMethodErrorBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView failed, @NonNull SVGImageView icon, @NonNull AppTextView label) {
    this.rootView = rootView;
    this.failed = failed;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentMethodErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentMethodErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.viewholder_payment_method_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentMethodErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.failed;
      AppTextView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.icon;
      // If failed was found but icon was not, the message will name icon.
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a FrameLayout.
      return new ViewholderPaymentMethodErrorBinding((FrameLayout) rootView, failed, icon, label);
    }
    // Turns the failed ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

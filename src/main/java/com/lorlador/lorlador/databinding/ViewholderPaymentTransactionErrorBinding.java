/*
 * Exposes the payment transaction error view: a FrameLayout root with cost and label text, plus a
 * settle icon and settle text. The inflate overloads produce the root, and bind finds the four
 * children by ID in order. It returns a binding only when all are present, and otherwise throws
 * with the name of the first missing ID.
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

public final class ViewholderPaymentTransactionErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView cost;

  @NonNull
  public final AppTextView label;

  @NonNull
  public final SVGImageView settleIcon;

  @NonNull
  public final AppTextView settleText;

  private ViewholderPaymentTransactionErrorBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView cost, @NonNull AppTextView label, @NonNull SVGImageView settleIcon,
      @NonNull AppTextView settleText) {
    this.rootView = rootView;
    this.cost = cost;
    this.label = label;
    this.settleIcon = settleIcon;
    this.settleText = settleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentTransactionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentTransactionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.viewholder_payment_transaction_error, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentTransactionErrorBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.cost;
      AppTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // With cost and label found but settleIcon missing, control breaks here and settleText is
      // never looked up.
      id = R.id.settleIcon;
      SVGImageView settleIcon = ViewBindings.findChildViewById(rootView, id);
      if (settleIcon == null) {
        break missingId;
      }

      id = R.id.settleText;
      AppTextView settleText = ViewBindings.findChildViewById(rootView, id);
      if (settleText == null) {
        break missingId;
      }

      return new ViewholderPaymentTransactionErrorBinding((FrameLayout) rootView, cost, label,
          settleIcon, settleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

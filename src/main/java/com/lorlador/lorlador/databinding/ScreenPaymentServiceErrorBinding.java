/*
 * Wraps the views of the screen_payment_service_error layout in a typed holder, so callers get
 * each required child as a final field instead of looking it up by ID. Both inflate methods end in
 * bind, and callers that already have the root view can call bind directly. bind looks up every
 * child in a fixed order and only then builds the holder. Two of the children are bound again as
 * nested ViewholderPaymentTransactionErrorBinding objects, so their inner views must be present
 * too. A missing child makes bind throw instead of returning a partial holder.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.RoundFrameLayout;

public final class ScreenPaymentServiceErrorBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to RelativeLayout, so a layout whose root is
   * another type fails with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final FrameLayout closeButton;

  public final RoundFrameLayout container;

  public final AppTextView message;

  public final AppTextView name;

  /**
   * Nested binding over the serviceTransaction child, giving typed access to that child's own
   * views.
   */
  public final ViewholderPaymentTransactionErrorBinding serviceTransaction;

  public final ViewholderPaymentTransactionErrorBinding tipTransaction;

  private ScreenPaymentServiceErrorBinding(RelativeLayout rootView, FrameLayout closeButton,
      RoundFrameLayout container, AppTextView message, AppTextView name,
      ViewholderPaymentTransactionErrorBinding serviceTransaction,
      ViewholderPaymentTransactionErrorBinding tipTransaction) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
    this.name = name;
    this.serviceTransaction = serviceTransaction;
    this.tipTransaction = tipTransaction;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ScreenPaymentServiceErrorBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  public static ScreenPaymentServiceErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed as false and the view is added by hand afterwards; passing
    // parent still lets its layout params apply to the root. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_payment_service_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPaymentServiceErrorBinding bind(View rootView) {
    // Holds the ID being looked up at each step, so after a break the message can name the first
    // view that was not found.
    int id;
    // A null lookup breaks out of this labelled block; the return inside it runs only when every
    // view is found. Example: if name is absent, id equals R.id.name at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      RoundFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.serviceTransaction;
      View serviceTransaction = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransaction == null) {
        break missingId;
      }
      // The nested bind runs at once and can throw for its own missing views before tipTransaction
      // is even looked up.
      ViewholderPaymentTransactionErrorBinding binding_serviceTransaction = ViewholderPaymentTransactionErrorBinding.bind(serviceTransaction);

      id = R.id.tipTransaction;
      View tipTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tipTransaction == null) {
        break missingId;
      }
      ViewholderPaymentTransactionErrorBinding binding_tipTransaction = ViewholderPaymentTransactionErrorBinding.bind(tipTransaction);

      return new ScreenPaymentServiceErrorBinding((RelativeLayout) rootView, closeButton, container,
          message, name, binding_serviceTransaction, binding_tipTransaction);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the screen_payment_tip_error layout, which extends the
 * service-error arrangement with six radio buttons and a radio group. The inflate methods and bind
 * work together as in the other holders: inflating always ends in bind, and bind checks each
 * required ID in declaration order. It throws on the first ID it cannot find, and it binds the
 * serviceTransaction and tipTransaction children as nested
 * ViewholderPaymentTransactionErrorBinding holders. The holder is created only after all fourteen
 * views have been resolved, and its fields never change afterwards.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppRadioButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.RoundFrameLayout;

public final class ScreenPaymentTipErrorBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be that type or a
   * subclass.
   */
  private final RelativeLayout rootView;

  public final FrameLayout closeButton;

  public final RoundFrameLayout container;

  public final AppTextView message;

  public final AppTextView name;

  public final ViewholderPaymentTransactionErrorBinding serviceTransaction;

  /**
   * Each of the six buttons is required. bind finds them by searching from the root, so it does
   * not check that they sit inside tipGroup.
   */
  public final AppRadioButton tip1;

  public final AppRadioButton tip2;

  public final AppRadioButton tip3;

  public final AppRadioButton tip4;

  public final AppRadioButton tip5;

  public final AppRadioButton tip6;

  /**
   * Looked up after all six buttons, so a layout that lacks both a button and the group reports
   * the button.
   */
  public final RadioGroup tipGroup;

  public final ViewholderPaymentTransactionErrorBinding tipTransaction;

  private ScreenPaymentTipErrorBinding(RelativeLayout rootView, FrameLayout closeButton,
      RoundFrameLayout container, AppTextView message, AppTextView name,
      ViewholderPaymentTransactionErrorBinding serviceTransaction, AppRadioButton tip1,
      AppRadioButton tip2, AppRadioButton tip3, AppRadioButton tip4, AppRadioButton tip5,
      AppRadioButton tip6, RadioGroup tipGroup,
      ViewholderPaymentTransactionErrorBinding tipTransaction) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
    this.name = name;
    this.serviceTransaction = serviceTransaction;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.tipGroup = tipGroup;
    this.tipTransaction = tipTransaction;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ScreenPaymentTipErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPaymentTipErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.screen_payment_tip_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPaymentTipErrorBinding bind(View rootView) {
    // Tracks the current lookup so that the error path after the block knows which ID failed.
    int id;
    // Every lookup below breaks out of this block on null, so control reaches the throw with id
    // set to the first missing view.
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
      // Binding the nested child here can throw for that child's own missing views before any tip
      // button is checked.
      ViewholderPaymentTransactionErrorBinding binding_serviceTransaction = ViewholderPaymentTransactionErrorBinding.bind(serviceTransaction);

      // The resource IDs use underscores (tip_1 to tip_6, tip_group) while the fields drop them,
      // so renaming an ID in the layout also means renaming it here.
      id = R.id.tip_1;
      AppRadioButton tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_2;
      AppRadioButton tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip_3;
      AppRadioButton tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip_4;
      AppRadioButton tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip_5;
      AppRadioButton tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      id = R.id.tip_6;
      AppRadioButton tip6 = ViewBindings.findChildViewById(rootView, id);
      if (tip6 == null) {
        break missingId;
      }

      id = R.id.tip_group;
      RadioGroup tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      id = R.id.tipTransaction;
      View tipTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tipTransaction == null) {
        break missingId;
      }
      // The second nested binding is built from the last lookup, which means a missing
      // tipTransaction is reported only after every earlier view has been found.
      ViewholderPaymentTransactionErrorBinding binding_tipTransaction = ViewholderPaymentTransactionErrorBinding.bind(tipTransaction);

      // The unchecked cast of the root happens only after all lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ScreenPaymentTipErrorBinding((RelativeLayout) rootView, closeButton, container,
          message, name, binding_serviceTransaction, tip1, tip2, tip3, tip4, tip5, tip6, tipGroup,
          binding_tipTransaction);
    }
    // Runs only after a break and converts the failing numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

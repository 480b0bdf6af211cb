/*
 * Holds typed references to the eight required children of the screen_payments layout, whose root
 * bind casts to SlidingFrameLayout. inflate either creates the layout detached or adds it to a
 * parent by hand, and then passes it to bind. bind resolves each child by ID in a fixed order and
 * stops at the first one that is absent. None of the children is wrapped in a nested binding, so
 * every field is a plain widget.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenPaymentsBinding implements ViewBinding {
  /**
   * Typed as SlidingFrameLayout; bind casts the incoming root to that class, so a layout root of
   * another type throws a ClassCastException.
   */
  private final SlidingFrameLayout rootView;

  public final LinearLayout addPaymentMethod;

  public final LinearLayout addPaypal;

  public final FrameLayout btnAcceptCash;

  public final FrameLayout btnCreditCharging;

  public final LinearLayout footer;

  public final LinearLayout listSection;

  /**
   * The field is typed ListView, so the view with this ID must be a ListView or a subclass of it.
   */
  public final ListView listView;

  public final FrameLayout progress;

  private ScreenPaymentsBinding(SlidingFrameLayout rootView, LinearLayout addPaymentMethod,
      LinearLayout addPaypal, FrameLayout btnAcceptCash, FrameLayout btnCreditCharging,
      LinearLayout footer, LinearLayout listSection, ListView listView, FrameLayout progress) {
    this.rootView = rootView;
    this.addPaymentMethod = addPaymentMethod;
    this.addPaypal = addPaypal;
    this.btnAcceptCash = btnAcceptCash;
    this.btnCreditCharging = btnCreditCharging;
    this.footer = footer;
    this.listSection = listSection;
    this.listView = listView;
    this.progress = progress;
  }

  @Override
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  public static ScreenPaymentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed through to the inflater; the root is added explicitly below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPaymentsBinding bind(View rootView) {
    // Keeps the last ID tried; when the block is left by a break, it identifies the missing view.
    int id;
    // Control leaves this block early on the first null lookup and otherwise returns from inside
    // it, so the code after the block only runs on failure.
    missingId: {
      id = R.id.add_payment_method;
      LinearLayout addPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethod == null) {
        break missingId;
      }

      id = R.id.add_paypal;
      LinearLayout addPaypal = ViewBindings.findChildViewById(rootView, id);
      if (addPaypal == null) {
        break missingId;
      }

      id = R.id.btn_accept_cash;
      FrameLayout btnAcceptCash = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCash == null) {
        break missingId;
      }

      id = R.id.btn_credit_charging;
      FrameLayout btnCreditCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditCharging == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.list_section;
      LinearLayout listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // progress is the last lookup, so a layout that lacks it still passes every earlier check
      // before failing here.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All eight views have been found by this point; the cast of the root is the only remaining
      // way construction can fail.
      return new ScreenPaymentsBinding((SlidingFrameLayout) rootView, addPaymentMethod, addPaypal,
          btnAcceptCash, btnCreditCharging, footer, listSection, listView, progress);
    }
    // The numeric id is turned into its resource name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

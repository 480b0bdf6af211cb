/*
 * Connects PaymentMethodOverlayDialog to its layout. It finds the background, the dialog panel and
 * the promo row, stores them in the dialog's fields, and attaches debounced click listeners that
 * call the dialog's four click handlers. Each view that gets a listener is also kept in a private
 * field so unbind can detach it. After unbind the target reference is null, and a second unbind
 * throws.
 */
package com.lorlador.lorlador.selection.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public class PaymentMethodOverlayDialog_ViewBinding implements Unbinder {
  private PaymentMethodOverlayDialog target;

  /**
   * These four fields hold, in order, the background, the promo row, the cancel button and the
   * confirm button, each kept only so unbind can remove its listener.
   */
  private View view2131296468;

  private View view2131296905;

  private View view2131296532;

  private View view2131296540;

  public PaymentMethodOverlayDialog_ViewBinding(PaymentMethodOverlayDialog target) {
    this(target, target);
  }

  public PaymentMethodOverlayDialog_ViewBinding(final PaymentMethodOverlayDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bgDialog, "field 'bgDialog' and method 'bgDialogClicked'");
    target.bgDialog = view;
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgDialogClicked();
      }
    });
    target.dialog = Utils.findRequiredView(source, R.id.dialog, "field 'dialog'");
    // The promo row is looked up once. It is used as a plain View for the listener and cast to
    // AppTextView for the dialog's field, so one view serves both roles.
    view = Utils.findRequiredView(source, R.id.emptyPromosContainer, "field 'emptyPromosContainer' and method 'emptyPromosContainerOnClicked'");
    target.emptyPromosContainer = Utils.castView(view, R.id.emptyPromosContainer, "field 'emptyPromosContainer'", AppTextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyPromosContainerOnClicked();
      }
    });
    // The cancel button is wired to btnCloseDialogClicked, which hides the overlay before
    // notifying the listener. Neither button is stored on the dialog.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnCloseDialogClicked'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseDialogClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirmClicked'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodOverlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgDialog = null;
    target.dialog = null;
    // Only the three views with dialog fields are nulled on the target. The two buttons exist only
    // in this class, so for them just the listeners are detached below.
    target.emptyPromosContainer = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}

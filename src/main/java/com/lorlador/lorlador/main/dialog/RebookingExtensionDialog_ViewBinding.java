/*
 * Binds the rebooking extension dialog's views from an inflated layout into the dialog's fields
 * and routes taps on the confirm and close buttons to the dialog's handlers. The constructor looks
 * up every view by id and fails fast if any is missing. A single later call to unbind reverses
 * this, clearing the dialog's fields and both click listeners.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class RebookingExtensionDialog_ViewBinding implements Unbinder {
  private RebookingExtensionDialog target;

  /**
   * Kept apart from the dialog's own btnConfirm field so unbind can still reach the view and
   * remove its listener after that field is nulled.
   */
  private View btnConfirmView;

  private View closeButtonView;

  public RebookingExtensionDialog_ViewBinding(final RebookingExtensionDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source, and the typed variant also checks the view's class.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.iconHeader = Utils.findRequiredViewAsType(source, R.id.iconHeader, "field 'iconHeader'", SVGImageView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClicked'");
    target.btnConfirm = view;
    btnConfirmView = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a burst calls
    // btnConfirmClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeButtonClicked'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
    target.bgHeader = Utils.findRequiredViewAsType(source, R.id.bgHeader, "field 'bgHeader'", FrameLayout.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", TextView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    RebookingExtensionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.txtContent = null;
    target.iconHeader = null;
    target.btnConfirm = null;
    target.closeButton = null;
    target.bgHeader = null;
    target.btnPositive = null;
    target.btnNegative = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

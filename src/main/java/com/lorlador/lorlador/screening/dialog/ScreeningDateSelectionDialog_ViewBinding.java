/*
 * Binds a date-selection dialog's header, confirm, close, positive and date views into the
 * dialog's fields, and routes clicks on confirm, close and the date text to its handlers. The
 * constructor fails fast if any required id is missing or holds the wrong view type. unbind clears
 * both the dialog's fields and this class's listeners, and a second call throws.
 */
package com.lorlador.lorlador.screening.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScreeningDateSelectionDialog_ViewBinding implements Unbinder {
  private ScreeningDateSelectionDialog target;

  private View btnConfirmView;

  private View btnCloseView;

  private View txtDateView;

  public ScreeningDateSelectionDialog_ViewBinding(final ScreeningDateSelectionDialog target,
      View source) {
    this.target = target;

    View view;
    // The header title field is filled from the txtQuestion id, and that view must be a TextView.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtHeaderTitle'", TextView.class);
    // The same View goes into the dialog's field and into a local field, so unbind can still
    // detach its listener after the dialog's fields are nulled.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClicked'");
    target.btnConfirm = view;
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'closeButtonClicked'");
    target.btnClose = view;
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
    target.bgHeader = Utils.findRequiredViewAsType(source, R.id.bgHeader, "field 'bgHeader'", FrameLayout.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'txtDateOnClick'");
    // txtDate is first looked up untyped so the listener can be attached, then cast for the field;
    // castView throws if the view is not a TextView.
    target.txtDate = Utils.castView(view, R.id.txtDate, "field 'txtDate'", TextView.class);
    txtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtDateOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled,
    // which makes any repeat call throw at the check.
    ScreeningDateSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.btnConfirm = null;
    target.btnClose = null;
    target.bgHeader = null;
    target.btnPositive = null;
    target.txtDate = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    txtDateView.setOnClickListener(null);
    txtDateView = null;
  }
}

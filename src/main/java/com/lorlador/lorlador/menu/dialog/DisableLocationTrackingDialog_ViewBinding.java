/*
 * Routes the exit and agree buttons of a DisableLocationTrackingDialog to btnCloseDialogClicked
 * and btnConfirmClicked. The dialog gets no bound fields, only these two handlers. unbind removes
 * both listeners and drops the target.
 */
package com.lorlador.lorlador.menu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class DisableLocationTrackingDialog_ViewBinding implements Unbinder {
  private DisableLocationTrackingDialog target;

  private View btnExitView;

  /**
   * Held only so unbind can clear the agree button's listener.
   */
  private View btnAgreeView;

  public DisableLocationTrackingDialog_ViewBinding(final DisableLocationTrackingDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'btnCloseDialogClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseDialogClicked();
      }
    });
    // If the layout lacks btnAgree, the constructor throws after the exit listener is already set,
    // leaving only that handler attached.
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'btnConfirmClicked'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}

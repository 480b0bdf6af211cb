/*
 * Hooks the exit and agree buttons of an AllowLocationTrackingDialog to its btnCloseDialogClicked
 * and btnConfirmClicked handlers. No views are written into the dialog's fields. unbind detaches
 * both listeners and may run once.
 */
package com.lorlador.lorlador.menu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AllowLocationTrackingDialog_ViewBinding implements Unbinder {
  private AllowLocationTrackingDialog target;

  private View btnExitView;

  private View btnAgreeView;

  public AllowLocationTrackingDialog_ViewBinding(final AllowLocationTrackingDialog target,
      View source) {
    this.target = target;

    View view;
    // The btnExit id is routed to btnCloseDialogClicked and btnAgree to btnConfirmClicked, so
    // handler names do not match the ids.
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'btnCloseDialogClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseDialogClicked();
      }
    });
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
    // Nulling target is the only record that unbind has finished, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}

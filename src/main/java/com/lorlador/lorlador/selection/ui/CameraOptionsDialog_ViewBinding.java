/*
 * Connects CameraOptionsDialog to its inflated layout. The constructor finds the required child
 * views by id, stores them in the dialog's fields and attaches debounced click listeners that call
 * the dialog's handlers. unbind undoes all of this. The one-argument constructor uses the dialog
 * itself as the root for the search.
 */
package com.lorlador.lorlador.selection.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CameraOptionsDialog_ViewBinding implements Unbinder {
  private CameraOptionsDialog target;

  /**
   * Holds the background view so unbind can detach its listener. The field below does the same for
   * the close button.
   */
  private View view2131296468;

  private View view2131296539;

  public CameraOptionsDialog_ViewBinding(CameraOptionsDialog target) {
    this(target, target);
  }

  public CameraOptionsDialog_ViewBinding(final CameraOptionsDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this id, for reporting
    // if the view is missing.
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
    view = Utils.findRequiredView(source, R.id.btnCloseDialog, "method 'btnCloseDialogClicked'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseDialogClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CameraOptionsDialog target = this.target;
    // unbind works only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgDialog = null;
    target.dialog = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}

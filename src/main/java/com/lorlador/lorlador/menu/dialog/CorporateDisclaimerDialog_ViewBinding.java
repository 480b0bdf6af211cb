/*
 * Binds a CorporateDisclaimerDialog's text view to its textView field and routes the exit button
 * to btnExitDialogClicked. unbind clears both and may be called once.
 */
package com.lorlador.lorlador.menu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CorporateDisclaimerDialog_ViewBinding implements Unbinder {
  private CorporateDisclaimerDialog target;

  private View btnExitView;

  public CorporateDisclaimerDialog_ViewBinding(final CorporateDisclaimerDialog target,
      View source) {
    this.target = target;

    // The textView field is filled from R.id.text and must be a TextView, otherwise the
    // constructor throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'btnExitDialogClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnExitDialogClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorporateDisclaimerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Detaching the listener drops the view's link to the dialog, which the click handler
    // captures.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}

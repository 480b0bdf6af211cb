/*
 * Wires a fingerprint dialog's header text, label and cancel button to views found in source, and
 * routes debounced cancel taps to btnCancelClicked; unbind undoes both the field assignments and
 * the listener.
 */
package com.lorlador.lorlador.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LorladorFingerprintDialog_ViewBinding implements Unbinder {
  private LorladorFingerprintDialog target;

  private View btnCancelView;

  public LorladorFingerprintDialog_ViewBinding(LorladorFingerprintDialog target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtFingerprintLabel = Utils.findRequiredViewAsType(source, R.id.txtFingerprintLabel, "field 'txtFingerprintLabel'", TextView.class);
    // The cancel button is fetched once as a plain View, then cast to TextView for the field, so a
    // view of another class at this id throws.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LorladorFingerprintDialog target = this.target;
    // A repeated unbind throws this explicit error, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.txtFingerprintLabel = null;
    target.btnCancel = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

/*
 * Wires the screen's OK button to btnOkClicked and detaches that listener on unbind; no view
 * fields are set on the screen.
 */
package com.lorlador.lorlador.telemed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FinishConsultationScreen_ViewBinding implements Unbinder {
  private FinishConsultationScreen target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View btnOkView;

  public FinishConsultationScreen_ViewBinding(final FinishConsultationScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'btnOkClicked'");
    btnOkView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

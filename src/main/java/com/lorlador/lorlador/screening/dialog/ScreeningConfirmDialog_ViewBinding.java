/*
 * Wires the cancel and confirm buttons of a screening confirmation dialog's layout to the dialog's
 * handler methods, on top of what the interstitial base binding sets up. The constructor runs the
 * base binding first, then looks up each button and attaches a debounced click listener, and
 * unbind undoes these steps in reverse.
 */
package com.lorlador.lorlador.screening.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ScreeningConfirmDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ScreeningConfirmDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  public ScreeningConfirmDialog_ViewBinding(final ScreeningConfirmDialog target, View source) {
    // The base binding is done first and undone last in unbind, so its state outlives this class's
    // listeners on both ends.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnCancelClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirmClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of dereferencing the views that were nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}

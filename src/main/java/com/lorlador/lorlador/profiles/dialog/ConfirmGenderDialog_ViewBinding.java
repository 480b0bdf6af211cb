/*
 * Binds a ConfirmGenderDialog's confirm button to btnConfirmClicked through a debounced listener
 * and undoes that wiring in unbind, after which the base class unbinds its part.
 */
package com.lorlador.lorlador.profiles.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ConfirmGenderDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ConfirmGenderDialog target;

  private View btnConfirmView;

  public ConfirmGenderDialog_ViewBinding(final ConfirmGenderDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // No field is set on the dialog; the view is kept only in btnConfirmView so unbind can remove
    // the listener.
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
    ConfirmGenderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}

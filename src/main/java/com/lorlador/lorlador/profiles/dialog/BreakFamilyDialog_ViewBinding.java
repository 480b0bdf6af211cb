/*
 * Connects a BreakFamilyDialog's yes button to its btnYesClicked method with a debounced click
 * listener, keeping the view so unbind can detach it.
 */
package com.lorlador.lorlador.profiles.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class BreakFamilyDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private BreakFamilyDialog target;

  private View btnYesView;

  public BreakFamilyDialog_ViewBinding(final BreakFamilyDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'btnYesClicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BreakFamilyDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener drops the view's hold on the anonymous class, which captures the
    // dialog.
    btnYesView.setOnClickListener(null);
    btnYesView = null;

    super.unbind();
  }
}

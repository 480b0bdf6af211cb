/*
 * Connects the dialog's close button, if the given view tree has one, to the target's
 * closeButtonClicked handler, and removes that listener on unbind. The binding keeps the target
 * and the button until unbind clears both.
 */
package com.lorlador.lorlador.interstitials.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlador.lorlador.R;

public class BaseInterstitialDialog_ViewBinding implements Unbinder {
  private BaseInterstitialDialog target;

  /**
   * Stays null when the layout has no close button, so unbind can skip clearing a listener.
   */
  private View closeButton;

  public BaseInterstitialDialog_ViewBinding(final BaseInterstitialDialog target, View source) {
    this.target = target;


    // The lookup is optional: a null result leaves the dialog without a close handler rather than
    // failing.
    View closeButton = source.findViewById(R.id.closeButton);
    if (closeButton != null) {
      this.closeButton = closeButton;
      closeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.closeButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The null target marks a binding already undone, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (closeButton != null) {
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}

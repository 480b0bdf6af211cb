/*
 * Connects the overlay's close button, when it exists under the source view, to the target's
 * closeButtonClicked handler, and removes that listener on unbind. A missing button is allowed,
 * and unbind works only once.
 */
package com.lorlador.lorlador.interstitials.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlador.lorlador.R;

public class BaseInterstitialOverlay_ViewBinding implements Unbinder {
  private BaseInterstitialOverlay target;

  private View closeButton;

  public BaseInterstitialOverlay_ViewBinding(final BaseInterstitialOverlay target, View source) {
    this.target = target;

    View view;
    // A missing view leaves closeButton null, so the overlay simply has no close handler and
    // unbind has nothing to detach.
    view = source.findViewById(R.id.closeButton);
    if (view != null) {
      closeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Nulling the target first makes any later unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (closeButton != null) {
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}

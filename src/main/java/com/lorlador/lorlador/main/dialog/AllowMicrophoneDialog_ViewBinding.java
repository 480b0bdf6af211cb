/*
 * Wires AllowMicrophoneDialog's closeButton to closeButtonClicked through a debounced listener
 * after the base dialog binding runs; unbind detaches that listener and then calls the base
 * unbind.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class AllowMicrophoneDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private AllowMicrophoneDialog target;

  private View view7f0901b4;

  public AllowMicrophoneDialog_ViewBinding(final AllowMicrophoneDialog target, View source) {
    super(target, source);

    this.target = target;

    // closeButtonClicked is package-private, which this binding can reach because both classes
    // share a package.
    view7f0901b4 = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    view7f0901b4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // No dialog fields are bound here, so the target is simply dropped without keeping a local
    // copy to clear.
    this.target = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;

    super.unbind();
  }
}

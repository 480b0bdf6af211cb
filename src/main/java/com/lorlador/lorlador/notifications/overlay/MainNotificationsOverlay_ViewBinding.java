/*
 * Binds the overlay's container view onto its target and later clears it, building on the parent
 * overlay binding, which runs first on bind and last on unbind.
 */
package com.lorlador.lorlador.notifications.overlay;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialOverlay_ViewBinding;

public class MainNotificationsOverlay_ViewBinding extends BaseInterstitialOverlay_ViewBinding {
  private MainNotificationsOverlay target;

  public MainNotificationsOverlay_ViewBinding(MainNotificationsOverlay target, View source) {
    super(target, source);

    // Kept so unbind can reach the target's fields; setting it to null there marks the binding as
    // used up.
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainNotificationsOverlay target = this.target;
    // A second unbind throws here before anything is touched, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}

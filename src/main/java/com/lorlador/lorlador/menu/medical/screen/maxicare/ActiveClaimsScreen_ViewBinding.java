/*
 * Connects an active-claims screen's back button to its backButtonPressed method through a
 * listener that ignores rapid repeated taps. unbind removes that listener and may run only once.
 * The screen has no bound fields, so nothing else is cleared.
 */
package com.lorlador.lorlador.menu.medical.screen.maxicare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ActiveClaimsScreen_ViewBinding implements Unbinder {
  private ActiveClaimsScreen target;

  private View btnBackView;

  public ActiveClaimsScreen_ViewBinding(final ActiveClaimsScreen target, View source) {
    this.target = target;

    View view;
    // Throws if the layout under the source view has no view with this id.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'backButtonPressed'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveClaimsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

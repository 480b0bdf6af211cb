/*
 * Binds the session removal tutorial's dim, message and close views and wires the got-it button to
 * gotItButtonClicked. Unbind clears the three fields and the button's listener exactly once.
 */
package com.lorlador.lorlador.main.overlay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SessionRemoveTutorialScreen_ViewBinding implements Unbinder {
  private SessionRemoveTutorialScreen target;

  /**
   * The got-it button has no screen field, so only this reference lets unbind detach its listener.
   */
  private View gotItButtonView;

  public SessionRemoveTutorialScreen_ViewBinding(final SessionRemoveTutorialScreen target,
      View source) {
    this.target = target;

    View view;
    target.dimView = Utils.findRequiredView(source, R.id.dim, "field 'dimView'");
    // The message view and the other views here are bound without a type check.
    target.message = Utils.findRequiredView(source, R.id.message, "field 'message'");
    target.closeView = Utils.findRequiredView(source, R.id.close, "field 'closeView'");
    view = Utils.findRequiredView(source, R.id.gotItButton, "method 'gotItButtonClicked'");
    gotItButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotItButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SessionRemoveTutorialScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dimView = null;
    target.message = null;
    target.closeView = null;

    gotItButtonView.setOnClickListener(null);
    gotItButtonView = null;
  }
}

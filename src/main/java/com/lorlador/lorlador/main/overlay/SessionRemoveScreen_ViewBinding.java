/*
 * Binds the session removal screen's dim and close views as plain views with no click handlers,
 * and clears both on unbind, which throws if the binding was already released.
 */
package com.lorlador.lorlador.main.overlay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SessionRemoveScreen_ViewBinding implements Unbinder {
  private SessionRemoveScreen target;

  public SessionRemoveScreen_ViewBinding(SessionRemoveScreen target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source.
    target.dimView = Utils.findRequiredView(source, R.id.dim, "field 'dimView'");
    target.closeView = Utils.findRequiredView(source, R.id.close, "field 'closeView'");
  }

  @Override
  public void unbind() {
    SessionRemoveScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dimView = null;
    target.closeView = null;
  }
}

/*
 * Attaches the triangleBackground pattern view of a ServicePatternViewHolder from its item view
 * and detaches it in unbind. unbind throws if the binding was already cleared.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

public class ServicePatternViewHolder_ViewBinding implements Unbinder {
  private ServicePatternViewHolder target;

  public ServicePatternViewHolder_ViewBinding(ServicePatternViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view under it is not a TrianglifyView.
    target.triangleBackground = Utils.findRequiredViewAsType(source, R.id.triangleBackground, "field 'triangleBackground'", TrianglifyView.class);
  }

  @Override
  public void unbind() {
    ServicePatternViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.triangleBackground = null;
  }
}

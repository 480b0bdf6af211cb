/*
 * Binds the single icon ImageView of a ServiceTypeIconHolder from its item view and nulls it in
 * unbind. A second unbind throws because target is already null.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceTypeIconHolder_ViewBinding implements Unbinder {
  private ServiceTypeIconHolder target;

  public ServiceTypeIconHolder_ViewBinding(ServiceTypeIconHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceTypeIconHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}

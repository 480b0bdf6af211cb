/*
 * Binds the single detail TextView of a DetailListViewHolder from its layout and releases it on
 * unbind.
 */
package com.lorlador.lorlador.medical.screen.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class DetailListViewHolder_ViewBinding implements Unbinder {
  private DetailListViewHolder target;

  public DetailListViewHolder_ViewBinding(DetailListViewHolder target, View source) {
    this.target = target;

    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailListViewHolder target = this.target;
    // Because this.target is cleared first, a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;
  }
}

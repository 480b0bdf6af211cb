/*
 * Fills the holder's three item fields from the source view and nulls them on unbind, which is
 * allowed once.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class InstagramViewHolder_ViewBinding implements Unbinder {
  private InstagramViewHolder target;

  public InstagramViewHolder_ViewBinding(InstagramViewHolder target, View source) {
    this.target = target;

    // All three lookups are required, so a missing id throws here rather than leaving a null
    // field.
    target.item1 = Utils.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item3, "field 'item3'");
  }

  @Override
  public void unbind() {
    InstagramViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own target means a repeated unbind throws above before touching the
    // holder.
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
  }
}

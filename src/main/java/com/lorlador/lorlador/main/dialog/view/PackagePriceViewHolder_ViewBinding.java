/*
 * Binds a package price row's title and subtitle text views into its view holder, throwing at
 * construction if either id is missing or is not a TextView, and nulls both fields on unbind.
 */
package com.lorlador.lorlador.main.dialog.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PackagePriceViewHolder_ViewBinding implements Unbinder {
  private PackagePriceViewHolder target;

  public PackagePriceViewHolder_ViewBinding(PackagePriceViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PackagePriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}

/*
 * Binds a package price icon row's background image and icon views into its view holder, and
 * clears them again on unbind.
 */
package com.lorlador.lorlador.main.dialog.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PackagePriceIconViewHolder_ViewBinding implements Unbinder {
  private PackagePriceIconViewHolder target;

  public PackagePriceIconViewHolder_ViewBinding(PackagePriceIconViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks this id.
    target.bgColor = Utils.findRequiredViewAsType(source, R.id.bgColor, "field 'bgColor'", AppCompatImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PackagePriceIconViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgColor = null;
    target.icon = null;
  }
}

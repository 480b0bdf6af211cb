/*
 * Binds a service row's icon and name views into its view holder, and clears both on unbind.
 */
package com.lorlador.lorlador.favorites.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FavoriteServiceViewHolder_ViewBinding implements Unbinder {
  private FavoriteServiceViewHolder target;

  public FavoriteServiceViewHolder_ViewBinding(FavoriteServiceViewHolder target, View source) {
    this.target = target;

    // Throws if the icon id is missing from source or its view is not an ImageView.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteServiceViewHolder target = this.target;
    // A repeat unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.nameText = null;
  }
}

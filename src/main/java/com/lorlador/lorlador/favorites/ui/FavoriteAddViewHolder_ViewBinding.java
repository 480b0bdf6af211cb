/*
 * Binds a row's photo, name and profiles views into the add list's view holder, and unbind clears
 * them once; a second unbind throws.
 */
package com.lorlador.lorlador.favorites.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FavoriteAddViewHolder_ViewBinding implements Unbinder {
  private FavoriteAddViewHolder target;

  public FavoriteAddViewHolder_ViewBinding(FavoriteAddViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the named type, so the row layout
    // must hold photo, name and profiles.
    target.photoImage = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.profiles = Utils.findRequiredViewAsType(source, R.id.profiles, "field 'profiles'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImage = null;
    target.nameText = null;
    target.profiles = null;
  }
}

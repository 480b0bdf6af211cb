/*
 * Binds the profile icon and name views into a profile view holder and clears both on unbind.
 */
package com.lorlador.lorlador.favorites.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class FavoriteProfileViewHolder_ViewBinding implements Unbinder {
  private FavoriteProfileViewHolder target;

  public FavoriteProfileViewHolder_ViewBinding(FavoriteProfileViewHolder target, View source) {
    this.target = target;

    // The lookups throw unless profileIcon is an ImageView and profileName a TextView in source.
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteProfileViewHolder target = this.target;
    // A second unbind throws here, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIcon = null;
    target.profileName = null;
  }
}

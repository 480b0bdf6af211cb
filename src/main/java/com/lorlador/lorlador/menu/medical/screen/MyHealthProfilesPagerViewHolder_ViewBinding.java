/*
 * Fills a profile pager item's icon, name and type fields from its item view. unbind clears those
 * fields again. No click handlers are attached, so unbinding only clears fields. Every lookup is
 * required, and a missing id or a wrong view type throws while the item is being built.
 */
package com.lorlador.lorlador.menu.medical.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MyHealthProfilesPagerViewHolder_ViewBinding implements Unbinder {
  private MyHealthProfilesPagerViewHolder target;

  public MyHealthProfilesPagerViewHolder_ViewBinding(MyHealthProfilesPagerViewHolder target,
      View source) {
    this.target = target;

    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.profileType = Utils.findRequiredViewAsType(source, R.id.profileType, "field 'profileType'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHealthProfilesPagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.profileIcon = null;
    target.profileName = null;
    target.profileType = null;
  }
}

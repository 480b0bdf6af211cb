/*
 * Fills a ContactViewHolder's name, email and check icon fields from the row view by id, and fails
 * fast if one is missing or of the wrong type. unbind clears them and throws if the binding was
 * already released.
 */
package com.lorlador.lorlador.referral.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ContactViewHolder_ViewBinding implements Unbinder {
  private ContactViewHolder target;

  public ContactViewHolder_ViewBinding(ContactViewHolder target, View source) {
    this.target = target;

    // The search runs within source, so the holder's own row view must contain all three ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.checkIcon = null;
  }
}

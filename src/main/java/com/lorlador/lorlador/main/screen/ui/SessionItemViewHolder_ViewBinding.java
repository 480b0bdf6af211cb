/*
 * Looks up seven views of a session list row by id, stores them on a SessionItemViewHolder, and
 * clears those fields in unbind; no click handlers are bound.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SessionItemViewHolder_ViewBinding implements Unbinder {
  private SessionItemViewHolder target;

  public SessionItemViewHolder_ViewBinding(SessionItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at construction,
    // naming the field in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.sessionText = Utils.findRequiredViewAsType(source, R.id.sessionText, "field 'sessionText'", TextView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.itemNumber, "field 'itemNumber'", TextView.class);
    // iconLock and iconAddOnContainer are stored as plain View, so no type check is made for them.
    target.iconLock = Utils.findRequiredView(source, R.id.iconLock, "field 'iconLock'");
    target.iconAddOnContainer = Utils.findRequiredView(source, R.id.iconAddOnContainer, "field 'iconAddOnContainer'");
    target.iconAddOn = Utils.findRequiredViewAsType(source, R.id.iconAddOn, "field 'iconAddOn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SessionItemViewHolder target = this.target;
    // unbind may run only once; the cleared target makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.sessionText = null;
    target.profileName = null;
    target.itemNumber = null;
    target.iconLock = null;
    target.iconAddOnContainer = null;
    target.iconAddOn = null;
  }
}

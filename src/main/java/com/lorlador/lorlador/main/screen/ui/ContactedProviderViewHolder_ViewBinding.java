/*
 * Binds the photo, rank and name views of a ContactedProviderViewHolder from its item view and
 * clears them in unbind.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ContactedProviderViewHolder_ViewBinding implements Unbinder {
  private ContactedProviderViewHolder target;

  public ContactedProviderViewHolder_ViewBinding(ContactedProviderViewHolder target, View source) {
    this.target = target;

    // Field names differ from ids here: photoImage comes from R.id.photo and nameText from
    // R.id.name. The quoted text names the field, so a failed lookup reports the field and not the
    // id.
    target.photoImage = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoImage'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rankText, "field 'rankText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactedProviderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImage = null;
    target.rankText = null;
    target.nameText = null;
  }
}

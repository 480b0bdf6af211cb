/*
 * Binding for OtherSupportMessageViewHolder: the superclass binds the shared message-row views,
 * and this class then adds an avatar ImageView and a name TextView.
 */
package com.lorlador.lorlador.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class OtherSupportMessageViewHolder_ViewBinding extends BaseSupportMessageViewHolder_ViewBinding {
  private OtherSupportMessageViewHolder target;

  public OtherSupportMessageViewHolder_ViewBinding(final OtherSupportMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Both views are type-checked, so the layout must use ImageView and TextView for these ids.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherSupportMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before calling super.unbind, which checks and clears its own separate target.
    this.target = null;

    target.avatarView = null;
    target.name = null;

    super.unbind();
  }
}

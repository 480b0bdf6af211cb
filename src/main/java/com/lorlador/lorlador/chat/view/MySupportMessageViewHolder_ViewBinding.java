/*
 * Binding for MySupportMessageViewHolder that adds the supportMsg view on top of the shared
 * message-row fields bound by the superclass.
 */
package com.lorlador.lorlador.chat.view;

import android.view.View;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MySupportMessageViewHolder_ViewBinding extends BaseSupportMessageViewHolder_ViewBinding {
  /**
   * Keeps its own typed reference because the superclass's target field is private and typed as
   * the base holder.
   */
  private MySupportMessageViewHolder target;

  public MySupportMessageViewHolder_ViewBinding(final MySupportMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.supportMsg = Utils.findRequiredView(source, R.id.supportMsg, "field 'supportMsg'");
  }

  @Override
  public void unbind() {
    MySupportMessageViewHolder target = this.target;
    // A second unbind throws here, before the superclass guard is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportMsg = null;

    // Runs last so this class's own fields are cleared before the shared ones.
    super.unbind();
  }
}

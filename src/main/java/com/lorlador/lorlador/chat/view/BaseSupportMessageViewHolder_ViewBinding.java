/*
 * Butter Knife binding for the shared views of a support message row: attachment preview, content
 * text, time text, bubble parts and spacer. No click listeners are bound, so no view handles are
 * kept. Subclass bindings call this constructor first and this unbind last, layering their own
 * fields on top.
 */
package com.lorlador.lorlador.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BaseSupportMessageViewHolder_ViewBinding implements Unbinder {
  private BaseSupportMessageViewHolder target;

  public BaseSupportMessageViewHolder_ViewBinding(final BaseSupportMessageViewHolder target, View source) {
    this.target = target;

    target.attachmentPreview = Utils.findRequiredViewAsType(source, R.id.attachmentPreview, "field 'attachmentPreview'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    // Bound as plain View with no type check, so any widget class may be used for these ids in the
    // layout.
    target.bubbleArrow = Utils.findRequiredView(source, R.id.bubbleArrow, "field 'bubbleArrow'");
    target.bubbleSquare = Utils.findRequiredView(source, R.id.bubbleSquare, "field 'bubbleSquare'");
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
  }

  @Override
  public void unbind() {
    BaseSupportMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled here so a second unbind throws, including one that reaches this method through a
    // subclass.
    this.target = null;

    target.attachmentPreview = null;
    target.contentView = null;
    target.timeView = null;
    target.bubbleArrow = null;
    target.bubbleSquare = null;
    target.spacer = null;
  }
}

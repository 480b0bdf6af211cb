/*
 * Binds the session row of a HistoryViewHolder: seven typed lookups plus one plain View for the
 * location label, all required. unbind nulls the same eight fields.
 */
package com.lorlador.lorlador.history.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    this.target = target;

    target.sessionLocation = Utils.findRequiredViewAsType(source, R.id.sessionLocation, "field 'sessionLocation'", TextView.class);
    target.sessionForProfile = Utils.findRequiredViewAsType(source, R.id.sessionForProfile, "field 'sessionForProfile'", TextView.class);
    target.sessionProviderName = Utils.findRequiredViewAsType(source, R.id.sessionProviderName, "field 'sessionProviderName'", TextView.class);
    // The icon must be an ImageView in the layout; a mismatch throws during construction with the
    // field name in the message.
    target.massageTypeIcon = Utils.findRequiredViewAsType(source, R.id.massageTypeIcon, "field 'massageTypeIcon'", ImageView.class);
    target.sessionType = Utils.findRequiredViewAsType(source, R.id.sessionType, "field 'sessionType'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    // lblLocation is held as a plain View, so the layout may use any widget class for it.
    target.lblLocation = Utils.findRequiredView(source, R.id.lblLocation, "field 'lblLocation'");
  }

  @Override
  public void unbind() {
    HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of repeating the
    // work.
    this.target = null;

    target.sessionLocation = null;
    target.sessionForProfile = null;
    target.sessionProviderName = null;
    target.massageTypeIcon = null;
    target.sessionType = null;
    target.status = null;
    target.dateTime = null;
    target.lblLocation = null;
  }
}
